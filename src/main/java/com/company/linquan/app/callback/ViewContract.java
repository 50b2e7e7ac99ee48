/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package com.company.linquan.app.callback;

public interface ViewContract {
}

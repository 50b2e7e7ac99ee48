/*
 * Declares an empty interface; implementing it adds no methods or constants.
 */
package com.company.linquan.app.callback;

public interface CommonContract {

}

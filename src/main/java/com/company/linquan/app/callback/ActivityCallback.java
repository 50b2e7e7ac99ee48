/*
 * Declares no methods and adds no behaviour to a type that implements it.
 */
package com.company.linquan.app.callback;

public interface ActivityCallback {
}

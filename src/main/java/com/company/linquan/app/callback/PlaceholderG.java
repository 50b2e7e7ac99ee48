/*
 * Empty interface that declares no methods and extends nothing.
 */
package com.company.linquan.app.callback;

public interface PlaceholderG {
}

/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.company.linquan.app.callback;

public interface TagMarker {
}

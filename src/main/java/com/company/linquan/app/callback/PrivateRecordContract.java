/*
 * Loads private records one page at a time.
 */
package com.company.linquan.app.callback;

public interface PrivateRecordContract {

    void loadRecordInfo(int page);
}

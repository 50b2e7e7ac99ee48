package com.company.linquan.app.callback;

/**
 * Loads the doctor's common phrases into ArrayNormal.
 */
public interface NormalPresenter {
    void getNormal();
}

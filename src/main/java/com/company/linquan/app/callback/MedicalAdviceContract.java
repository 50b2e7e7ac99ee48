/*
 * Paged advice list and one advice detail; unlike the other contracts, the page is passed as a
 * String.
 */
package com.company.linquan.app.callback;

public interface MedicalAdviceContract {

    void loadAdviceList(String type, String page);

    void loadAdviceInfo(String adviceId);
}

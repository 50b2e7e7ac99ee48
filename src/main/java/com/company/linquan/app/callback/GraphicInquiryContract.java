/*
 * Paged inquiry and evaluation lists, and reading or setting one inquiry's status by id.
 */
package com.company.linquan.app.callback;

public interface GraphicInquiryContract {

    void loadGraphicInquiryList(int page);

    void loadInquiryEvaluation(String type, int page);

    void loadInquiryStatus(String id);

    void updateInquiryStatus(String id, String status);
}

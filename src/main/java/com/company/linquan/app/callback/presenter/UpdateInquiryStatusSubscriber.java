package com.company.linquan.app.callback.presenter;

/**
 * The changed service status comes back as the status does: to the view, or the server's message.
 */
class UpdateInquiryStatusSubscriber extends InquiryStatusSubscriber {

    UpdateInquiryStatusSubscriber(GraphicInquiryPresenter presenter) {
        super(presenter);
    }
}

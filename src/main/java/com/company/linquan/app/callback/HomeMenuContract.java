package com.company.linquan.app.callback;

/**
 * The work menu's presenter: the menu for the stored person type, and the online-education sign.
 */
public interface HomeMenuContract {
    void loadMenuItems();

    void loadOnlineEducation();
}

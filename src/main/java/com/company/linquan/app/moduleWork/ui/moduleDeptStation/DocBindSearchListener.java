/*
 * Reloads the doctor list from page 1 whenever the search bar text changes. It takes the keyword
 * from getRequestKey, or sets it to an empty string once the field is emptied.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import com.company.linquan.app.view.SearchBar;

class DocBindSearchListener implements SearchBar.SearchTextChangeListener {

    private final DocBindActivity activity;

    DocBindSearchListener(DocBindActivity activity){
        this.activity= activity;
    }

    @Override
    public void onTextChanged() {
        this.activity.keyword=this.activity.searchBar.getRequestKey();
        this.activity.page=1;
        this.activity.getData();
    }

    @Override
    public void onTextisEmpty() {
        this.activity.keyword="";
        this.activity.page=1;
        this.activity.getData();
    }
}

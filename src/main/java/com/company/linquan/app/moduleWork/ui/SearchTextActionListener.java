/*
 * Reloads the drug unit list from page 1 whenever the search text changes. The keyword is taken
 * from the search bar, or set to an empty keyword once the text is cleared.
 */
package com.company.linquan.app.moduleWork.ui;

import com.company.linquan.app.view.SearchBar;

class SearchTextActionListener implements SearchBar.SearchTextChangeListener {

    private final SelectDrugEatUnitActivity activity;

    SearchTextActionListener(SelectDrugEatUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged() {
        activity.keyword = activity.searchBar.getRequestKey();
        activity.pageNo = 1;
        activity.loadData();
    }

    @Override
    public void onTextisEmpty() {
        activity.keyword = "";
        activity.pageNo = 1;
        activity.loadData();
    }
}

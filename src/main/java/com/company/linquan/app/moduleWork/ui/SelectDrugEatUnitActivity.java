/*
 * Lists units of intake by name for the doctor to pick, searched by keyword and paged with pageNo.
 * loadData asks DrugStorePresenter for the takings of the current keyword and page, and
 * showDrugTakings adds them to the list. The search bar and pull-to-refresh are wired to
 * SearchTextActionListener and SelectDrugEatUnitRefreshListener, which are given this activity.
 * keyword, pageNo, searchBar and loadData are package-private, within their reach.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.DrugStoreBean;
import com.company.linquan.app.bean.DrugTakingBean;
import com.company.linquan.app.callback.DrugStoreView;
import com.company.linquan.app.callback.presenter.DrugStorePresenter;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.view.SearchBar;

import java.util.ArrayList;

/**
 * The units of intake, searched by keyword; a pick returns RESULT_OK with its id and name.
 */
public class SelectDrugEatUnitActivity extends BaseActivity implements DrugStoreView {

    String keyword = "";
    SearchBar searchBar;
    int pageNo = 1;
    /**
     * Kept in step with the adapter's names: the same items in the same order, so one tapped
     * position indexes both.
     */
    private final ArrayList<DrugTakingBean> takingList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private SwipeRefreshLayout refreshLayout;
    private DrugStorePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_drug_eat_unit);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("服用单位");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        searchBar = findViewById(R.id.eat_unit_search);
        searchBar.setOnEditTextDataChanged(new SearchTextActionListener(this));
        refreshLayout = findViewById(R.id.eat_unit_refresh);
        refreshLayout.setOnRefreshListener(new SelectDrugEatUnitRefreshListener(this));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.eat_unit_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // The bean at the tapped position supplies both the id and the name that are returned.
            intent.putExtra("id", takingList.get(position).getId());
            intent.putExtra("name", takingList.get(position).getName());
            setResult(RESULT_OK, intent);
            finish();
        });
        presenter = new DrugStorePresenter(this);
        loadData();
    }

    void loadData() {
        presenter.loadDrugTakings(keyword, pageNo);
    }

    @Override
    public void showDrugTakings(ArrayList<DrugTakingBean> drugTakingList) {
        // Stops the refresh spinner whenever a result arrives, whatever the page.
        refreshLayout.setRefreshing(false);
        // Page 1 clears takingList and the adapter together; clearing only one would shift
        // positions and return the wrong unit.
        if (pageNo == 1) {
            takingList.clear();
            adapter.clear();
        }
        takingList.addAll(drugTakingList);
        for (DrugTakingBean bean : drugTakingList) {
            // ArrayAdapter.add notifies the list on each add by default, so no separate notify is
            // needed.
            adapter.add(bean.getName());
        }
    }

    @Override
    public void reloadList(ArrayList<DrugStoreBean> data) {
    }
}

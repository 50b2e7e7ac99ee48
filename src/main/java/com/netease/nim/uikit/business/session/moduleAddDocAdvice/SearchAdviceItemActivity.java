/*
 * Fills a list with the advice items the presenter returns for the search bar's key, asking for
 * them with an empty key at start and whenever the field is cleared. A row tap remembers the item
 * and asks the presenter to check it against regId. The presenter answers through backByCheck,
 * which sends the item's fields back as the result, or through showToast. The DocAdviceInterface
 * callbacks this screen has no use for are left empty.
 */
package com.netease.nim.uikit.business.session.moduleAddDocAdvice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.view.NimSearchBar;
import com.netease.nim.uikit.http.AdviceItemBean;
import com.netease.nim.uikit.http.SpecimenBean;

import java.util.ArrayList;

/**
 * Search screen for the advice item to add (extra "regId"). It lists the items matching the search
 * text; a tapped item is returned only once the backend confirms the registration doesn't have it
 * yet (a repeat shows the backend's message).
 */
public class SearchAdviceItemActivity extends AppCompatActivity implements WorkInterface.DocAdviceInterface {

    private DocAdvicePresenterImp presenter;
    private NimSearchBar searchBar;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the beans in the same order as the adapter's strings, so one list position indexes
     * both. Each reload replaces the reference.
     */
    private ArrayList<AdviceItemBean> items = new ArrayList<>();
    /**
     * The item of the latest row tap, which backByCheck reads, so a tap must come before the
     * check's reply.
     */
    private AdviceItemBean picked;
    private String regId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_search_advice_item);

        ((TextView) findViewById(R.id.head_top_title)).setText("选择医嘱项目");
        findViewById(R.id.head_top_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        regId = getIntent().getStringExtra("regId");
        presenter = new DocAdvicePresenterImp(this);

        searchBar = findViewById(R.id.search_bar);
        searchBar.setOnEditTextDataChanged(new NimSearchBar.OnEditTextDataChanged() {
            @Override
            public void onTextChanged() {
                // Each edit sends a new request with the bar's current key.
                presenter.getAdviceItem(searchBar.getRequestKey());
            }

            @Override
            public void onTextisEmpty() {
                presenter.getAdviceItem("");
            }
        });

        // Starts empty and is filled by reloadAdviceItem.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = findViewById(R.id.advice_item_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked = items.get(position);
                presenter.checkByItemRepeat(picked.getItemId(), regId);
            }
        });

        presenter.getAdviceItem("");
    }

    @Override
    public void reloadAdviceItem(ArrayList<AdviceItemBean> list) {
        items = list;
        adapter.clear();
        for (AdviceItemBean bean : list) {
            // A row shows the item name with its department in full-width brackets, so item X in
            // department Y reads X（Y）.
            adapter.add(bean.getItemName() + "（" + bean.getDeptName() + "）");
        }
    }

    @Override
    public void backByCheck() {
        Intent data = new Intent();
        // These extra keys make up the result that the starting screen receives.
        data.putExtra("adviceItem", picked.getItemName());
        data.putExtra("lisItemCode", picked.getLisItemCode());
        data.putExtra("itemId", picked.getItemId());
        data.putExtra("itemType", picked.getItemType());
        data.putExtra("itemCode", picked.getItemCode());
        data.putExtra("deptCode", picked.getDeptCode());
        data.putExtra("deptName", picked.getDeptName());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToastLong(this, msg);
    }

    /**
     * No loading dialog is shown on this screen.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void gotoDesc(String id) {
    }

    @Override
    public void reloadSpecimen(ArrayList<SpecimenBean> list) {
    }
}

/*
 * Shows the pharmacy's drugs in a RecyclerView, page by page, and routes row taps to
 * SelectDrugItemActionListener, which is given this activity. onCreate builds a reusable tip
 * dialog, the adapter over drugList and the scroll listener, then loads page pageNo through
 * DrugStorePresenter. reloadList takes in each page. loadData, showTip and hideInput are
 * package-private, as are drugList and pageNo, so the listener classes in this package that are
 * given this activity can reach them.
 */
package com.company.linquan.app.moduleWork.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.DrugStoreBean;
import com.company.linquan.app.bean.DrugTakingBean;
import com.company.linquan.app.callback.DrugStoreView;
import com.company.linquan.app.callback.presenter.DrugStorePresenter;
import com.company.linquan.app.util.ExitApp;

import java.util.ArrayList;

/**
 * The pharmacy's drugs, paged; a pick is returned to the prescription (SelectDrugItemActionListener).
 */
public class SelectDrugActivity extends BaseActivity implements DrugStoreView {

    // the tip shown when a pick is refused
    Dialog dialog;
    /**
     * Rows bind straight from this list, and reloadList keeps it in page order.
     */
    ArrayList<DrugStoreBean> drugList = new ArrayList<>();
    String factoryId;
    String drugType;
    String drugTypeName;
    /**
     * Starts at 1; reloadList treats 1 as a fresh first page and any other value as a further
     * page.
     */
    int pageNo = 1;
    private TextView tipText;
    private DrugStorePresenter presenter;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * Names the tapped part of a row: ITEM for the row itself, DIRECTION for its
     * list_item_direction button.
     */
    enum ViewName {
        ITEM, DIRECTION
    }

    interface SelectDrugItemClickListener {
        void onItemChildClick(View view, SelectDrugActivity.ViewName viewName, int position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_drug);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("选择药品");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        // Built once here with no title bar; showTip only changes its text and shows it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_drug_tip);
        tipText = dialog.findViewById(R.id.drug_tip_text);
        dialog.findViewById(R.id.drug_tip_cancel).setOnClickListener(new SelectDrugCancelListener(this));
        dialog.findViewById(R.id.drug_tip_dismiss).setOnClickListener(new SelectDrugDismissListener(this));
        SelectDrugItemClickListener listener = new SelectDrugItemActionListener(this);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass around the inflated
                // row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_drug, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                DrugStoreBean bean = drugList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.list_item_drug_info)).setText(bean.getDrugName() + " " + bean.getStandard()
                        + "\n¥" + bean.getDrugPrice() + "/" + bean.getUnit() + "  库存：" + bean.getDrugStockNum()
                        + "\n" + bean.getFactoryName() + "  " + bean.getDrugTypeName());
                // position is captured at bind time, and the listener uses it to index drugList.
                holder.itemView.setOnClickListener(v -> listener.onItemChildClick(v, ViewName.ITEM, position));
                holder.itemView.findViewById(R.id.list_item_direction).setOnClickListener(v -> listener.onItemChildClick(v, ViewName.DIRECTION, position));
            }

            @Override
            public int getItemCount() {
                return drugList.size();
            }
        };
        RecyclerView recycler = findViewById(R.id.select_drug_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new SelectDrugScrollListener(this));
        presenter = new DrugStorePresenter(this);
        loadData();
    }

    void loadData() {
        // Loads the page that pageNo holds at the time of the call.
        presenter.loadDrugStore(pageNo);
    }

    void showTip(String tip) {
        tipText.setText(tip);
        dialog.show();
    }

    void hideInput() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void reloadList(ArrayList<DrugStoreBean> data) {
        // Page 1 replaces the list and later pages append; 20 drugs on page 1 and then 20 on page
        // 2 give 40 rows.
        if (pageNo == 1) {
            drugList.clear();
        }
        drugList.addAll(data);
        // A full notify, because one call can both clear and append.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDrugTakings(ArrayList<DrugTakingBean> drugTakingList) {
    }
}

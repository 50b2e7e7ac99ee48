/*
 * Lets the user pick doctors and patients, then either creates a group chat, adds the picks to an
 * existing group, or deletes them from it. The mode comes from the launching intent's "type"
 * extra: "add", "del", or no extras at all for create. Two tabs, selectType "1" for doctors and
 * "2" for patients, each keep a loaded list, a selected list and, through swapPage, their own page
 * counter. allArraySelected is rebuilt from both selected lists whenever the confirm count is
 * refreshed. Fetches are requested from SelectDoctorPresenterImp by setData, and reloadList
 * receives the rows. Search filters only rows already loaded, while pulling to refresh or
 * scrolling near the end calls setData again.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.WorkInterface;
import com.netease.nim.uikit.business.session.moduleGroupManage.impl.GroupInfoPresenterImp;
import com.netease.nim.uikit.business.session.moduleGroupManage.impl.SelectDoctorPresenterImp;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.bean.GroupMemberBean;
import com.netease.nim.uikit.common.util.ListUtil;
import com.netease.nim.uikit.common.util.NimMyDialog;
import com.netease.nim.uikit.common.view.NewRoundImageView;
import com.netease.nim.uikit.common.view.NimSearchBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view through WorkInterface.SelectDoctorInterface and as the click
 * listener for the tab, select-all and confirm views.
 */
public class SelectDocActivity extends AppCompatActivity implements WorkInterface.SelectDoctorInterface, View.OnClickListener {
    private LinearLayout selDocClickLL;
    private LinearLayout selDocLL;
    private LinearLayout selPatClickLL;
    private LinearLayout selPatLL;
    private NimSearchBar searchBar;
    private LinearLayout selectAllLL;
    private LinearLayout createGroupLL;
    private RecyclerView docRecycler;
    private ConstraintLayout noRecordLayout;
    private LinearLayout noRecordLine;
    private DocListAdapter docAdapter;
    private PatListAdapter patAdapter;
    private ImageView selectAllIV;
    private TextView confirmTV;
    private SwipeRefreshLayout docRefreshLayout;
    private SwipeRefreshLayout patRefreshLayout;
    /**
     * Doctor-tab rows loaded so far, in arrival order. reloadList replaces it on page 1 and
     * appends later pages, and the search filters read from it.
     */
    private ArrayList<GroupMemberBean> docList;
    private ArrayList<GroupMemberBean> patList;
    /**
     * Doctor rows counted as chosen. In add and create mode the rows a fetch marks as locked are
     * put here too, so they count in the total and are sent with the picks.
     */
    private ArrayList<GroupMemberBean> docArraySelected;
    private ArrayList<GroupMemberBean> patArraySelected;
    /**
     * Concatenation of the doctor and patient selections, built as a new list each time. Its size
     * is the number shown as 确定(n).
     */
    private ArrayList<GroupMemberBean> allArraySelected;
    /**
     * Screen width in pixels, used by both adapters to size avatars.
     */
    int screenWidth;
    private String groupId = "";
    /**
     * Active tab: "1" for doctors, "2" for patients. setData, the search listener and select-all
     * all branch on it.
     */
    private String selectType = "1";
    private String deptId;
    /**
     * Select-all toggle state. One flag serves both tabs, and page-1 doctor or patient loads reset
     * it to false.
     */
    private boolean selectAll;
    private RecyclerView patRecycler;
    //创建群组请求tid
    private String tId = "";
    /**
     * Inflated once in initView and swapped into the single mDialog. Because the view is reused,
     * the name EditText keeps its text between showings.
     */
    private View mDialogContentView;
    private Dialog mDialog;
    private View mDelDialogContentView;

    private SelectDoctorPresenterImp presenter;
    private Dialog myDialog;
    /**
     * True until the patient tab is first opened. That first switch fetches patients, and later
     * switches reuse patList.
     */
    private boolean getPat = true;
    /**
     * 1-based page counter of the shown tab; otherPage keeps the other tab's while it is hidden. It
     * is reset to 1 on refresh, and only the scroll listeners raise it.
     */
    int page = 1, otherPage = 1;
    public static final int DEPATE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_select_doctor);
        // initView must run first: setListener attaches to the adapters and recyclers it creates,
        // and setData needs the presenter built there.
        initHead();
        initView();
        setListener();
        setData();
    }

    /**
     * 关闭输入法键盘
     */
    private void closeKeyboard() {
        // Any failure while hiding the keyboard is swallowed. peekDecorView returns null when the
        // window has no decor view yet, and then nothing is done.
        try {
            View v = getWindow().peekDecorView();
            if (null != v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 打开输入法键盘
     */
    private void showKeyboard() {
        try {
            // Asks the input method to show the keyboard for the search bar; exceptions are
            // ignored.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchBar, 0);
        } catch (Exception e) {

        }
    }

    private void initHead() {
        RelativeLayout titleLayout = findViewById(R.id.head_layout);
        TextView titleTV = titleLayout.findViewById(R.id.head_top_title);
        titleTV.setText("创建群组");
        // The title starts as the create-group text and is replaced for the "add" and "del" modes.
        // With no extras it stays unchanged.
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().getString("type").equals("add"))
                titleTV.setText("添加群成员");
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().getString("type").equals("del"))
                titleTV.setText("删除群成员");
        ImageView backIV = titleLayout.findViewById(R.id.head_top_image);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the search keyboard before closing, so it goes away together with the
                // screen.
                closeKeyboard();
                finish();
            }
        });

    }

    private void initView() {
        // groupId stays "" when there are no extras, which is the create mode.
        if (getIntent().getExtras() != null)
            groupId = getIntent().getExtras().getString("groupId");
        // One Dialog instance is shared by the create and delete confirmations. Each show method
        // sets its own content view on it.
        mDialog = new Dialog(this,R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(this).inflate(R.layout.nim_dialog_show_confirm_create_team, null);
        mDelDialogContentView = LayoutInflater.from(this).inflate(R.layout.nim_dialog_show_confirm_exit_team, null);
        searchBar = findViewById(R.id.select_search);
        searchBar.setLayoutStyle(R.drawable.shape_search_bar_style);
        selDocLL = findViewById(R.id.select_doc);
        // Each tab has a plain view that takes clicks and a highlighted view. The active tab shows
        // its highlighted view, so the doctor tab starts active.
        selDocLL.setVisibility(View.GONE);
        selDocClickLL = findViewById(R.id.select_doc_click);
        selDocClickLL.setVisibility(View.VISIBLE);
        selPatLL = findViewById(R.id.select_pat);
        selPatLL.setVisibility(View.VISIBLE);
        selPatClickLL = findViewById(R.id.select_pat_click);
        selPatClickLL.setVisibility(View.GONE);

        selDocLL.setOnClickListener(this);
        selPatLL.setOnClickListener(this);
        selectAllLL = findViewById(R.id.select_all);
        createGroupLL = findViewById(R.id.bind_all);
        selectAllLL.setOnClickListener(this);
        createGroupLL.setOnClickListener(this);
        confirmTV = findViewById(R.id.confirm_txt);
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().getString("type").equals("del")) {
                // Delete mode turns the confirm button red and labels it 删除. The first selection
                // change replaces that text with the 确定(n) count.
                createGroupLL.setBackgroundColor(getResources().getColor(R.color.color_red_ccfa3c55));
                confirmTV.setText("删除");
            }

        selectAllIV = findViewById(R.id.select);

        // The presenter receives this activity as its view.
        presenter = new SelectDoctorPresenterImp(this);

        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        docArraySelected = new ArrayList<>();
        patArraySelected = new ArrayList<>();
        docList = new ArrayList<>();
        patList = new ArrayList<>();
        // Each tab's list sits in its own SwipeRefreshLayout. Showing a tab means making its
        // layout visible and the other one gone.
        docRefreshLayout = findViewById(R.id.doc_refresh);
        docRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_red_color));
        patRefreshLayout = findViewById(R.id.pat_refresh);
        patRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_red_color));

        docRecycler = findViewById(R.id.doc_recycler);
        docRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both adapters start on the same list objects as docList and patList. Later the fields
        // are reassigned and handed over with setList, which may pass a filtered copy instead.
        docAdapter = new DocListAdapter(getContext(), docList);
        docRecycler.setAdapter(docAdapter);
        docRecycler.setItemAnimator(new DefaultItemAnimator());
        patRecycler = findViewById(R.id.pat_recycler);
        patRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        patAdapter = new PatListAdapter(getContext(), patList);
        patRecycler.setAdapter(patAdapter);
        patRecycler.setItemAnimator(new DefaultItemAnimator());
        // Single empty-state layout shared by both tabs.
        noRecordLayout = findViewById(R.id.work_recipe_no_record_layout);


    }

    private void setData() {
        // Chooses the request from the launch mode and the active tab and always passes the
        // current page. The three blocks are exclusive because the mode comes from one extra.
        if (getIntent().getExtras() != null)
        if (getIntent().getExtras().getString("type").equals("add")) {
            if (selectType.equals("1"))
                presenter.getDoctor(groupId, "", page);
            else
                presenter.getPat(groupId, "", page);
        }
        if (getIntent().getExtras() != null)
        if (getIntent().getExtras().getString("type").equals("del")) {
            // Delete mode lists group members, passing "1" for the doctor tab or "3" for the
            // patient tab, with the page sent as a string.
            if (selectType.equals("1"))
                presenter.getMemberList(groupId, "", "1", page + "");
            else
                presenter.getMemberList(groupId, "", "3", page + "");

        }
        // Create mode sends an empty group id.
        if (getIntent().getExtras() == null){
            if (selectType.equals("1"))
                presenter.getDoctor("", "", page);
            else
                presenter.getPat("", "", page);
        }

    }

    private void setListener() {
        docAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // position is a row of the shown list: the search result while a filter is on.
                ArrayList<GroupMemberBean> docList = docAdapter.mList;
                // Rows whose isCanClick is false are locked. reloadList preselects them, and a tap
                // only shows a toast and leaves them in docArraySelected.
                if (!docList.get(position).isCanClick()) {
                    showToast("该医生为科室工作站管理员，无法取消选中");
                } else {
                    // The shown rows are the same bean objects held in docList, so toggling here
                    // also changes the full list. remove drops the first entry equal to the bean.
                    if (docList.get(position).isSelected()) {
                        docList.get(position).setSelected(false);
                        docArraySelected.remove(docList.get(position));
                    } else {
                        docList.get(position).setSelected(true);
                        docArraySelected.add(docList.get(position));
                    }
                    // The total is rebuilt from both tabs. For example, 2 locked doctors, 1 picked
                    // doctor and 3 patients give 确定(6).
                    allArraySelected = new ArrayList<>();
                    allArraySelected.addAll(docArraySelected);
                    allArraySelected.addAll(patArraySelected);
                    confirmTV.setText("确定" + "(" + allArraySelected.size() + ")");
                    // Re-sets the same list so the adapter redraws the tapped row's check mark.
                    docAdapter.setList(docList);
                }
            }
        });
        patAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                ArrayList<GroupMemberBean> patList = patAdapter.mList;
                // Patient rows are not checked for a locked state. Each tap flips the selection
                // and adds the bean to, or removes it from, patArraySelected.
                if (patList.get(position).isSelected()) {
                    patList.get(position).setSelected(false);
                    patArraySelected.remove(patList.get(position));
                } else {
                    patList.get(position).setSelected(true);
                    patArraySelected.add(patList.get(position));
                }
                allArraySelected = new ArrayList<>();
                allArraySelected.addAll(docArraySelected);
                allArraySelected.addAll(patArraySelected);
                confirmTV.setText("确定" + "(" + allArraySelected.size() + ")");
                patAdapter.setList(patList);

            }
        });
        // Searching filters only the rows already loaded in memory and sends no request.
        searchBar.setOnEditTextDataChanged(new NimSearchBar.OnEditTextDataChanged() {
            @Override
            public void onTextChanged() {
                // Filters the active tab's full loaded list on every text change, so deleting
                // characters can widen the result again.
                ArrayList<GroupMemberBean>  searchList = new ArrayList<>();
                if (selectType.equals("1")) {
                    for (GroupMemberBean bean : docList) {
                        // Both tabs match on memberName, as a case-sensitive substring test.
                        if (bean.getMemberName().contains(searchBar.getRequestKey())) {
                            searchList.add(bean);
                        }
                    }
                    // With no match the adapter keeps its previous rows. The empty-state layout is
                    // made visible, and the tab's refresh layout stays visible.
                    if (searchList.size() > 0) {
                        docAdapter.setList(searchList);
                    } else {
                        noRecordLayout.setVisibility(View.VISIBLE);
                        docRefreshLayout.setVisibility(View.VISIBLE);
                        patRefreshLayout.setVisibility(View.GONE);
                    }
                }else {
                    for (GroupMemberBean bean : patList) {
                        if (bean.getMemberName().contains(searchBar.getRequestKey())) {
                            searchList.add(bean);
                        }
                    }
                    if (searchList.size() > 0) {
                        patAdapter.setList(searchList);
                    } else {
                        noRecordLayout.setVisibility(View.VISIBLE);
                        docRefreshLayout.setVisibility(View.GONE);
                        patRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onTextisEmpty() {
                // An emptied search hides the empty state and gives the adapter the tab's full
                // list back.
                noRecordLayout.setVisibility(View.GONE);
                if (selectType.equals("1"))
                {
                    docRefreshLayout.setVisibility(View.VISIBLE);
                    patRefreshLayout.setVisibility(View.GONE);
                    docAdapter.setList(docList);
                }else {
                    docRefreshLayout.setVisibility(View.GONE);
                    patRefreshLayout.setVisibility(View.VISIBLE);
                    patAdapter.setList(patList);
                }

            }
        });

        docRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull restarts paging at 1, so reloadList replaces the tab's rows
                        // instead of adding to them.
                        page = 1;
                        setData();
                    }
                }
        );

        patRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        page = 1;
                        setData();
                    }
                }
        );

        docRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set from the last scroll delta, so paging starts only after a downward scroll, not
            // when the list settles after an upward one.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // Loads the next page once scrolling stops within the last two rows. With 20 rows,
                // last visible positions 18 and 19 qualify. The request goes to whichever tab is
                // active.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 2 && isSlidingToLast) {
                    page++;
                    setData();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }

        });

        // Same paging rule for the patient list.
        patRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 2 && isSlidingToLast) {
                    // page is the active tab's counter; swapPage exchanges it with otherPage on
                    // tab switches.
                    page++;
                    setData();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }

        });
    }

    /**
     * Reuses mDialog with the name-entry layout. The positive button gets the caller's listener on
     * each call, replacing the one from the last showing.
     */
    private void showConfirmDialog(View.OnClickListener listener){
        EditText titleEdt = mDialogContentView.findViewById(R.id.message);
        TextView confirmTV = mDialogContentView.findViewById(R.id.positiveButton);
        confirmTV.setOnClickListener(listener);
        titleEdt.setHint("请输入群聊名称");
        TextView cancelTV = mDialogContentView.findViewById(R.id.negativeButton);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Setting the content on each call is what swaps the shared dialog between the create and
        // delete layouts.
        mDialog.setContentView(mDialogContentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // The dialog takes 85% of the screen width, for example 918 px on a 1080 px screen.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
        mDialog.getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    /**
     * Same shared dialog with the delete layout and the caller's text as its title. The negative
     * button only dismisses it.
     */
    private void showDelConfirmDialog(String txt,View.OnClickListener listener){
        TextView titleTV = mDelDialogContentView.findViewById(R.id.title);
        TextView confirmTV = mDelDialogContentView.findViewById(R.id.positiveButton);
        confirmTV.setOnClickListener(listener);
        titleTV.setText(txt);
        TextView cancelTV = mDelDialogContentView.findViewById(R.id.negativeButton);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(mDelDialogContentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
        mDialog.getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    @Override
    public void onClick(View v) {
        // This switch matches no id; the if-chain below does the dispatch.
        switch (v.getId()) {
            default:
                break;
        }
        if (v.getId() == R.id.select_doc){
            // swapPage runs before selectType changes, so the leaving tab's counter is parked in
            // otherPage and this tab's counter comes back into page.
            swapPage();
            selectType = "1";
            selDocLL.setVisibility(View.GONE);
            selDocClickLL.setVisibility(View.VISIBLE);
            selPatLL.setVisibility(View.VISIBLE);
            selPatClickLL.setVisibility(View.GONE);
            // The doctor list is made visible only when rows are loaded; otherwise the visibility
            // set earlier stays.
            if (docList.size() > 0) {
                noRecordLayout.setVisibility(View.GONE);
                docRefreshLayout.setVisibility(View.VISIBLE);
                patRefreshLayout.setVisibility(View.GONE);
            }
            // A search key typed on the other tab is reapplied here. Matches pass through
            // ListUtil.sortList, and with no match the full list is shown.
            if (!TextUtils.isEmpty(searchBar.getRequestKey())) {
                ArrayList<GroupMemberBean>  searchList = new ArrayList<>();
                for (GroupMemberBean bean : docList) {
                    if (bean.getMemberName().contains(searchBar.getRequestKey())) {
                        searchList.add(bean);
                    }
                }
                if (searchList.size() > 0) {
                    ListUtil.sortList(searchList);
                    docAdapter.setList(searchList);
                } else
                    docAdapter.setList(docList);
            } else
                docAdapter.setList(docList);
        }
        if (v.getId() == R.id.select_pat){
            swapPage();
            selectType = "2";
            selDocLL.setVisibility(View.VISIBLE);
            selDocClickLL.setVisibility(View.GONE);
            selPatLL.setVisibility(View.GONE);
            selPatClickLL.setVisibility(View.VISIBLE);
            // The first visit fetches patients at page 1, because swapPage brought in otherPage,
            // which is still at its initial 1.
            if (getPat) {
                setData();
                getPat = false;
            } else {
                if (patList.size() > 0) {
                    noRecordLayout.setVisibility(View.GONE);
                    docRefreshLayout.setVisibility(View.GONE);
                    patRefreshLayout.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(searchBar.getRequestKey())) {
                    ArrayList<GroupMemberBean>  searchList = new ArrayList<>();
                    for (GroupMemberBean bean : patList) {
                        if (bean.getMemberName().contains(searchBar.getRequestKey())) {
                            searchList.add(bean);
                        }
                    }
                    if (searchList.size() > 0) {
                        ListUtil.sortList(searchList);
                        patAdapter.setList(searchList);
                    } else
                        patAdapter.setList(patList);
                } else
                    patAdapter.setList(patList);
            }

        }
        if (v.getId() == R.id.select_all) {
            if (selectType.equals("1")) {
                // Clearing keeps locked doctor rows: they stay selected and are put back into the
                // new docArraySelected. After clearing, the count equals the number of locked
                // rows.
                if (selectAll) {
                    selectAll = false;
                    selectAllIV.setBackgroundResource(R.drawable.nim_img_select);
                    docArraySelected = new ArrayList<>();
                    for (GroupMemberBean bean : docList) {
                        if (bean.isCanClick()) {
                            bean.setSelected(false);
                        } else
                            docArraySelected.add(bean);
                    }
                } else {
                    selectAll = true;
                    selectAllIV.setBackgroundResource(R.drawable.nim_img_selected);
                    docArraySelected = new ArrayList<>();
                    // Selecting all covers every loaded doctor row, not just the search result,
                    // and locked rows are added like the rest.
                    for (GroupMemberBean bean : docList) {
                        bean.setSelected(true);
                        docArraySelected.add(bean);
                    }

                }
                allArraySelected = new ArrayList<>();
                allArraySelected.addAll(docArraySelected);
                allArraySelected.addAll(patArraySelected);
                confirmTV.setText("确定" + "(" + allArraySelected.size() + ")");
                docAdapter.setList(docList);
            } else {
                // Clearing empties patArraySelected and unmarks every loaded patient. Selecting
                // all marks and adds every loaded patient.
                if (selectAll) {
                    selectAll = false;
                    selectAllIV.setBackgroundResource(R.drawable.nim_img_select);
                    patArraySelected = new ArrayList<>();
                    for (GroupMemberBean bean : patList) {
                        bean.setSelected(false);
                    }
                } else {
                    selectAll = true;
                    selectAllIV.setBackgroundResource(R.drawable.nim_img_selected);
                    patArraySelected = new ArrayList<>();
                    for (GroupMemberBean bean : patList) {
                        bean.setSelected(true);
                        patArraySelected.add(bean);
                    }

                }
                allArraySelected = new ArrayList<>();
                allArraySelected.addAll(docArraySelected);
                allArraySelected.addAll(patArraySelected);
                confirmTV.setText("确定" + "(" + allArraySelected.size() + ")");
                patAdapter.setList(patList);
            }

        } else if (v.getId() == R.id.bind_all) {
            // The selection is gathered afresh at confirm time; how it is used depends on the
            // mode.
            allArraySelected = new ArrayList<>();
            allArraySelected.addAll(docArraySelected);
            allArraySelected.addAll(patArraySelected);
            // Add mode hands the combined selection to the presenter at once, with no confirmation
            // dialog.
            if (getIntent().getExtras() != null)
                if (getIntent().getExtras().getString("type").equals("add")) {
                    presenter.addMember(groupId, allArraySelected);
                }
            if (getIntent().getExtras() != null)
                if (getIntent().getExtras().getString("type").equals("del")) {
                    // Delete mode collects only the beans' ids, doctors first, then patients, and
                    // waits for the dialog's positive button.
                    List ids = new ArrayList<>();
                    for (GroupMemberBean bean:allArraySelected){
                        ids.add(bean.getId());
                    }
                    // The ids list is captured by the listener, so the ids are the ones chosen
                    // when 删除 was pressed.
                    showDelConfirmDialog("确定删除该成员吗？",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.deleteMember(groupId,ids);
                            mDialog.dismiss();
                        }
                    });
                }
            if (getIntent().getExtras() == null){
                showConfirmDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is read from the shared dialog view when the positive button is
                        // pressed, not when the dialog opened.
                        EditText titleEdt  = mDialogContentView.findViewById(R.id.message);
                        String message = String.valueOf(titleEdt.getText());
                        // At least two entries must be chosen, with locked doctor rows included.
                        // Otherwise a toast is shown and the dialog stays open.
                        if (allArraySelected.size() < 2){
                            showToast("请选择至少一个群成员");
                            return;
                        }
                        // An empty name, or one equal to the hint text, is rejected the same way.
                        if (message.equals("")|| message.equals("请输入群聊名称")) {
                            showToast("请输入群聊名称");
                            return;
                        }
                        // createTeam gets the typed name, an empty second argument and the
                        // combined selection, and then the dialog closes.
                        presenter.createTeam(titleEdt.getText().toString(),"",allArraySelected);
                        mDialog.dismiss();
                    }
                });
            }


        }
    }


    /**
     * Exchanges page and otherPage. For example, with doctors on page 3 and patients on 1,
     * switching to patients gives page 1 and otherPage 3, and switching back restores 3.
     */
    private void swapPage() {
        int shown = page;
        page = otherPage;
        otherPage = shown;
    }

    /**
     * The rows of list that match the search key; the whole list when there is no key or no match.
     */
    private ArrayList<GroupMemberBean> shown(ArrayList<GroupMemberBean> list) {
        ArrayList<GroupMemberBean> searchList = new ArrayList<>();
        for (GroupMemberBean bean : list) {
            if (bean.getMemberName().contains(searchBar.getRequestKey())) {
                searchList.add(bean);
            }
        }
        // For example, key "An" over [Ann, Bob] returns [Ann]. Key "Zo" with no match returns the
        // whole list rather than an empty one.
        return TextUtils.isEmpty(searchBar.getRequestKey()) || searchList.isEmpty() ? list : searchList;
    }

    @Override
    public void finishActivity() {
        // Reports success to the caller with an empty result intent, then closes.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void gotoGroup(String tid) {
        // Storing tid makes onResume close this screen when the user comes back from the opened
        // team session.
        tId = tid;
        GroupInfoPresenterImp.startTeamSession(SelectDocActivity.this, tid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Presenter callback for every fetch. In "del" mode the first argument holds the current tab's
     * rows. In the other modes, type "doc" or "pat" names the target list. Page 1 replaces the list
     * and a later page appends to it.
     */
    @Override
    public void reloadList(ArrayList<GroupMemberBean> docList, ArrayList<GroupMemberBean> patList, String type) {
        // In delete mode the fetched rows arrive in the first parameter whatever the tab, and type
        // is not read. The parameters shadow the fields, so this. marks the held lists.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("type").equals("del")) {
                // From page 2 onward the rows already held for the active tab are put in front.
                // For example, 20 held rows plus 10 new ones give 30 in order.
                if (page > 1)
                    docList.addAll(0, selectType.equals("1") ? this.docList : this.patList);
                if (selectType.equals("1")) {
                    if (docList.size() > 0) {
                        noRecordLayout.setVisibility(View.GONE);
                        docRefreshLayout.setVisibility(View.VISIBLE);
                        patRefreshLayout.setVisibility(View.GONE);
                        // The merged list becomes the field, and the adapter shows it through the
                        // current search filter.
                        this.docList = docList;
                        docAdapter.setList(shown(this.docList));
                    }else {
                        // With nothing held and nothing fetched, both lists are hidden and only
                        // the empty state shows.
                        noRecordLayout.setVisibility(View.VISIBLE);
                        docRefreshLayout.setVisibility(View.GONE);
                        patRefreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (docList.size() > 0){
                        noRecordLayout.setVisibility(View.GONE);
                        docRefreshLayout.setVisibility(View.GONE);
                        patRefreshLayout.setVisibility(View.VISIBLE);
                        // The patient tab in delete mode also takes its rows from the first
                        // parameter.
                        this.patList = docList;
                        if (!TextUtils.isEmpty(searchBar.getRequestKey())) {
                            ArrayList<GroupMemberBean>  searchList = new ArrayList<>();
                            for (GroupMemberBean bean : this.patList) {
                                if (bean.getMemberName().contains(searchBar.getRequestKey())) {
                                    searchList.add(bean);
                                }
                            }
                            if (searchList.size() > 0)
                                patAdapter.setList(searchList);
                            else
                                patAdapter.setList(this.patList);
                        } else
                            patAdapter.setList(this.patList);
                    }else {
                        noRecordLayout.setVisibility(View.VISIBLE);
                        docRefreshLayout.setVisibility(View.GONE);
                        patRefreshLayout.setVisibility(View.GONE);
                    }
                }

            } else {
                // Page 1 replaces the target tab's data. In the doctor case the first parameter's
                // rows are locked and preselected, and the second parameter's rows follow as
                // choosable ones.
                if (page == 1) {
                    if (type.equals("doc")) {
                        // The spinner is stopped here as well as in dismissDialog.
                        docRefreshLayout.setRefreshing(false);
                        docArraySelected = new ArrayList<>();
                        // Locked rows are checked and cannot be unticked: the item-click toast and
                        // select-all clearing both key on isCanClick being false.
                        for (GroupMemberBean bean : docList) {
                            bean.setSelected(true);
                            bean.setCanClick(false);
                            docArraySelected.add(bean);
                        }
                        // Choosable rows are appended after the locked ones, so locked doctors
                        // come first in the list.
                        for (GroupMemberBean bean : patList)
                            docList.add(bean);
                        if (docList.size() > 0) {
                            noRecordLayout.setVisibility(View.GONE);
                            docRefreshLayout.setVisibility(View.VISIBLE);
                            patRefreshLayout.setVisibility(View.GONE);
                            selectAll = false;
                            selectAllIV.setBackgroundResource(R.drawable.nim_img_select);
                            allArraySelected = new ArrayList<>();
                            allArraySelected.addAll(docArraySelected);
                            allArraySelected.addAll(patArraySelected);
                            confirmTV.setText("确定" + "(" + allArraySelected.size() + ")");
                            this.docList = docList;
                            docAdapter.setList(shown(this.docList));
                        } else {
                            noRecordLayout.setVisibility(View.VISIBLE);
                            docRefreshLayout.setVisibility(View.GONE);
                            patRefreshLayout.setVisibility(View.GONE);
                            // Returns without assigning the field, so on an empty first page the
                            // previously held doctor rows stay in docList.
                            return;
                        }
                    }
                    if (type.equals("pat")) {
                        patRefreshLayout.setRefreshing(false);

                        if (patList.size() > 0) {
                            noRecordLayout.setVisibility(View.GONE);
                            docRefreshLayout.setVisibility(View.GONE);
                            patRefreshLayout.setVisibility(View.VISIBLE);
                            selectAll = false;
                            selectAllIV.setBackgroundResource(R.drawable.nim_img_select);
                            // Old patient selections are dropped: rows of the previously held list
                            // whose isCanClick is true are unmarked before the field is switched.
                            patArraySelected = new ArrayList<>();
                            for (GroupMemberBean bean : this.patList) {
                                if (bean.isCanClick()) {
                                    bean.setSelected(false);
                                }
                            }
                            allArraySelected = new ArrayList<>();
                            allArraySelected.addAll(docArraySelected);
                            allArraySelected.addAll(patArraySelected);
                            confirmTV.setText("确定" + "(" + allArraySelected.size() + ")");
                            // Only now does the field point to the new page-1 rows, after the old
                            // rows were unmarked.
                            this.patList = patList;
                            if (!TextUtils.isEmpty(searchBar.getRequestKey())) {
                                ArrayList<GroupMemberBean>  searchList = new ArrayList<>();
                                for (GroupMemberBean bean : this.patList) {
                                    if (bean.getMemberName().contains(searchBar.getRequestKey())) {
                                        searchList.add(bean);
                                    }
                                }
                                if (searchList.size() > 0) {
                                    patAdapter.setList(searchList);
                                } else
                                    patAdapter.setList(this.patList);
                            } else
                                patAdapter.setList(this.patList);
                        } else {
                            noRecordLayout.setVisibility(View.VISIBLE);
                            docRefreshLayout.setVisibility(View.GONE);
                            patRefreshLayout.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
                // Later pages append to the target tab's held list instead of replacing it.
                if (page > 1) {
                    if (type.equals("doc")){
                        // New doctor rows from the first parameter are locked and selected as on
                        // page 1, and the second parameter's rows follow them.
                        for (GroupMemberBean bean : docList){
                            bean.setSelected(true);
                            bean.setCanClick(false);
                            docArraySelected.add(bean);
                        }
                        for (GroupMemberBean bean : patList)
                            docList.add(bean);
                        // Everything is appended to the held doctor list in arrival order. For
                        // example, 20 held rows, then 2 locked and 8 choosable new ones give 30.
                        for (GroupMemberBean bean : docList) {
                            this.docList.add(bean);
                        }
                        docAdapter.setList(shown(this.docList));
                    }
                    if (type.equals("pat")){
                        // New patient rows are appended as they arrive, and the search filter is
                        // reapplied to the grown list.
                        for (GroupMemberBean bean : patList)
                            this.patList.add(bean);
                        if (!TextUtils.isEmpty(searchBar.getRequestKey())) {
                            ArrayList<GroupMemberBean>  searchList = new ArrayList<>();
                            for (GroupMemberBean bean : this.patList) {
                                if (bean.getMemberName().contains(searchBar.getRequestKey())) {
                                    searchList.add(bean);
                                }
                            }
                            if (searchList.size() > 0) {
                                patAdapter.setList(searchList);
                            } else
                                patAdapter.setList(this.patList);
                        } else
                            patAdapter.setList(this.patList);
                    }
                }

            }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. Once gotoGroup has stored a tid, coming back to this screen
        // ends it with RESULT_OK.
        if (!TextUtils.isEmpty(tId))
            finishActivity();
        super.onResume();
    }

    @Override
    public void showDialog() {
        // The loading dialog is built once and reused on later shows.
        if (myDialog == null)
            myDialog = NimMyDialog.showLoadingDialog(this);
        myDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (myDialog != null)
            myDialog.dismiss();
        // Also stops both pull-to-refresh spinners, so a refresh ends when the request finishes.
        docRefreshLayout.setRefreshing(false);
        patRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showToast(String txt) {
        // Uses the long toast duration.
        ToastHelper.showToastLong(this, txt);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Adapter for doctor rows. setList swaps the backing list, and the activity's click code reads
     * that list back through mList.
     */
    private class DocListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private ArrayList<GroupMemberBean> mList;
        private OnItemClick onItemClickListener;

        public DocListAdapter(Context context, ArrayList<GroupMemberBean> list) {
            mContext = context;
            mList = list;
        }

        private void initView(DocViewHolder holder, GroupMemberBean bean) {
            if (bean == null) {
                return;
            }
            // The avatar edge is 118 px on a 720 px wide screen and scales with width. For
            // example, 1080 px gives 1080 * 118 / 720 = 177 px, using integer division.
            int width = screenWidth * 118 / 720;
            int height = width;
            String headURL = "";
            // An empty head URL is passed to Glide unchanged.
            if (!"".equals(bean.getHeadUrl())) {
                headURL = bean.getHeadUrl();
            }
            Glide.with(mContext).load(headURL).apply(new RequestOptions().override(width, height).centerCrop()).into(holder.photoIV);
            holder.titleTV.setText(bean.getDocTitle());
            holder.departTV.setText(bean.getDepartmentName());
            holder.nameTV.setText(bean.getMemberName());
            // The check mark mirrors the bean's selected flag, which the activity sets before
            // calling setList.
            if (bean.isSelected())
                holder.selectIV.setBackgroundResource(R.drawable.nim_img_selected);
            else
                holder.selectIV.setBackgroundResource(R.drawable.nim_img_select);
        }

        private void setOnItemClickListener(OnItemClick onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            initView(docViewHolder, mList.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.nim_list_item_select_doc, parent, false);
            // Each holder keeps the listener present when it is created, so setOnItemClickListener
            // has to run before the first rows bind, as setListener does in onCreate.
            return new DocViewHolder(view, onItemClickListener);
        }

        public void setList(ArrayList<GroupMemberBean> list) {
            // Redraws every row. The given list is kept as is, not copied.
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Forwards row taps with getLayoutPosition, which indexes the list the adapter currently
     * shows.
     */
    private static class DocViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public NewRoundImageView photoIV;
        public ImageView selectIV;
        public TextView nameTV;
        public TextView titleTV;
        public TextView departTV;
        private OnItemClick onItemClick;

        public DocViewHolder(@NonNull View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            itemView.setOnClickListener(this);
            photoIV = itemView.findViewById(R.id.list_item_photo);
            selectIV = itemView.findViewById(R.id.list_item_select);
            nameTV = itemView.findViewById(R.id.list_item_name);
            titleTV = itemView.findViewById(R.id.list_item_title);
            departTV = itemView.findViewById(R.id.list_item_depart);
        }

        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                onItemClick.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * Adapter for patient rows, built the same way as DocListAdapter.
     */
    private class PatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private ArrayList<GroupMemberBean> mList;
        private OnItemClick onItemClickListener;

        public PatListAdapter(Context context, ArrayList<GroupMemberBean> list) {
            mContext = context;
            mList = list;
        }

        private void initView(PatViewHolder holder, GroupMemberBean bean) {
            if (bean == null) {
                return;
            }
            int width = screenWidth * 118 / 720;
            int height = width;
            String headURL = "";
            if (!"".equals(bean.getHeadUrl())) {
                headURL = bean.getHeadUrl();
            }
            Glide.with(mContext).load(headURL).apply(new RequestOptions().override(width, height).centerCrop()).into(holder.patPhotoIV);
            holder.sexTV.setText(bean.getSex());
            // Outside delete mode the row shows visit name and age with 岁. In delete mode it shows
            // memberName and hides the age.
            holder.ageTV.setText(bean.getVisitAge() + "岁");
            holder.patNameTV.setText(bean.getVisitName());
            if (getIntent().getExtras() != null)
                if (getIntent().getExtras().getString("type").equals("del")) {
                    holder.patNameTV.setText(bean.getMemberName());
                    holder.ageTV.setVisibility(View.GONE);
                }

            if (bean.isSelected())
                holder.patSelectIV.setBackgroundResource(R.drawable.nim_img_selected);
            else
                holder.patSelectIV.setBackgroundResource(R.drawable.nim_img_select);
        }

        private void setOnItemClickListener(OnItemClick onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PatViewHolder patViewHolder = (PatViewHolder) holder;
            initView(patViewHolder, mList.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.nim_list_item_select_pat, parent, false);
            return new PatViewHolder(view, onItemClickListener);
        }

        public void setList(ArrayList<GroupMemberBean> list) {
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Patient row holder; taps are forwarded the same way as in DocViewHolder.
     */
    private static class PatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public NewRoundImageView patPhotoIV;
        public ImageView patSelectIV;
        public TextView patNameTV;
        public TextView sexTV;
        public TextView ageTV;
        private OnItemClick onItemClick;

        public PatViewHolder(@NonNull View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            itemView.setOnClickListener(this);
            patPhotoIV = itemView.findViewById(R.id.list_item_photo);
            patSelectIV = itemView.findViewById(R.id.list_item_select);
            patNameTV = itemView.findViewById(R.id.list_item_name);
            sexTV = itemView.findViewById(R.id.list_item_sex);
            ageTV = itemView.findViewById(R.id.list_item_age);
        }

        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                onItemClick.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * Row-click callback shared by both adapters. position is an index into the adapter's current
     * list.
     */
    public interface OnItemClick {
        void onItemClick(View v, int position);
    }


}

/*
 * Runs the picture-consultation page: a paged list of consultations, a list of patient evaluations
 * and the service's on/off switch, all through one GraphicInquiryPresenter. onCreate reads the
 * doctor id from preferences and builds both lists over their own fields. It then asks for the
 * first consultation page, the evaluations for serviceType "1" and the current service status.
 * pageNo belongs to the consultations and listPageNo to the evaluations, and each answer clears
 * its own list only while its page is 1. The status arrives through showMessage, and each click on
 * the switch sends "1" or "0" back.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.PictureEvaluateBean;
import com.company.linquan.app.bean.PictureFaceBean;
import com.company.linquan.app.callback.PictureView;
import com.company.linquan.app.callback.presenter.GraphicInquiryPresenter;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.PrefUtils;

import java.util.ArrayList;

//图文问诊：问诊列表、患者评价、服务开关
public class WorkPictureActivity extends BaseActivity implements PictureView {

    /**
     * The consultation page that getData requests and that showPictureFaces checks.
     */
    int pageNo = 1;
    /**
     * The evaluation page, passed to loadInquiryEvaluation and checked by showPictureEvaluates; it
     * is separate from pageNo, so the two lists page on their own.
     */
    int listPageNo = 1;
    GraphicInquiryPresenter presenter;
    private final ArrayList<PictureFaceBean> faceList = new ArrayList<>();
    private final ArrayList<PictureEvaluateBean> evaluateList = new ArrayList<>();
    private SwipeRefreshLayout faceRefresh;
    private SwipeRefreshLayout evaluateRefresh;
    private RecyclerView faceRecycler;
    private RecyclerView evaluateRecycler;
    private CompoundButton statusSwitch;
    /**
     * Read once in onCreate and used for both the status query and the status update.
     */
    private String doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_picture);
        ExitApp.getInstance().addActivity(this);
        doctorId = PrefUtils.getString(this, AppConstants.PREF_NAME, AppConstants.USER_ID);
        presenter = new GraphicInquiryPresenter(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("图文问诊");
        findViewById(R.id.head_top_image).setOnClickListener(new WorkPictureCloseListener(this));

        faceRefresh = findViewById(R.id.picture_refresh);
        faceRefresh.setOnRefreshListener(new WorkPictureRefreshListener(this));
        faceRecycler = findViewById(R.id.picture_recycler);
        faceRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each consultation row shows the visitor's name and state, then the content, then the
        // creation time.
        faceRecycler.setAdapter(new BoundRowAdapter(R.layout.list_item_consult, faceList, (row, position) ->
                BoundRowAdapter.texts(row, faceList.get(position).getVisitName() + "  " + faceList.get(position).getStateStr(),
                        faceList.get(position).getContent(), faceList.get(position).getCreateTime())));
        faceRecycler.addOnScrollListener(new WorkPictureScrollListener(this));

        evaluateRefresh = findViewById(R.id.picture_evaluate_refresh);
        evaluateRefresh.setOnRefreshListener(new WorkPictureReloadListener(this));
        evaluateRecycler = findViewById(R.id.picture_evaluate_recycler);
        evaluateRecycler.setLayoutManager(new LinearLayoutManager(this));
        evaluateRecycler.setAdapter(new BoundRowAdapter(R.layout.list_item_consult, evaluateList, (row, position) ->
                BoundRowAdapter.texts(row, evaluateList.get(position).getVisitName(),
                        evaluateList.get(position).getContent(), evaluateList.get(position).getCreateTime())));

        statusSwitch = findViewById(R.id.picture_status_switch);
        // A click has already toggled the switch when this runs, so isChecked is the new state:
        // checked sends "1" and unchecked sends "0".
        statusSwitch.setOnClickListener(v -> presenter.updateInquiryStatus(doctorId, statusSwitch.isChecked() ? "1" : "0"));

        getData();
        // "1" selects the evaluations of picture consultations; WorkNurseAskActivity asks for "5"
        // in the same way.
        presenter.loadInquiryEvaluation("1", listPageNo);
        presenter.loadInquiryStatus(doctorId);
    }

    void getData() {
        presenter.loadGraphicInquiryList(pageNo);
    }

    @Override
    public void showPictureFaces(ArrayList<PictureFaceBean> list) {
        faceRefresh.setRefreshing(false);
        // With pageNo at 1 the answer replaces the list; at 2 or above it is added after the rows
        // already shown.
        if (pageNo == 1) {
            faceList.clear();
        }
        faceList.addAll(list);
        faceRecycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showPictureEvaluates(ArrayList<PictureEvaluateBean> list) {
        evaluateRefresh.setRefreshing(false);
        // The same rule as the consultations, but keyed on listPageNo.
        if (listPageNo == 1) {
            evaluateList.clear();
        }
        evaluateList.addAll(list);
        evaluateRecycler.getAdapter().notifyDataSetChanged();
    }

    // The service status: "1" on, else off.
    @Override
    public void showMessage(String msg) {
        statusSwitch.setChecked("1".equals(msg));
    }
}

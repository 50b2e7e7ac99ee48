/*
 * Screen for adding one medical advice entry to a visit. It reads the visit fields passed in its
 * Intent, lets the user pick an advice item through SearchAdviceItemActivity and, for items of
 * type "2", a specimen, then submits a single AdviceInfoBean through DocAdvicePresenterImp. The
 * presenter reports back through the WorkInterface.DocAdviceInterface methods: reloadSpecimen
 * fills a picker, showToast reports a message and turns the submit button back on, and gotoDesc
 * sends an advice card to the current chat session and asks where to go next. The selection state
 * is kept in the String fields, which all start as empty strings.
 */
package com.netease.nim.uikit.business.session.moduleAddDocAdvice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.refactor.lib.colordialog.ColorDialog;

import com.codbking.widget.bean.DateType;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.AdviceCardAttachment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.http.AdviceInfoBean;
import com.netease.nim.uikit.http.AdviceItemBean;
import com.netease.nim.uikit.http.SpecimenBean;
import com.netease.nim.uikit.visitinfo.VisitInfomation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocAdviceInfoActivity extends AppCompatActivity implements WorkInterface.DocAdviceInterface, View.OnClickListener {

    int screenWidth;
    String doctorID = "", icdId = "", patient = "";
    String implementTime = "", adviceItem = "";
    String visitName = "", regId = "", visitId = "", patientId = "", regTableId = "", lisItemCode = "";
    /**
     * itemType picks the specimen path: "1" needs no specimen, and "2" requires specimenId before
     * submit. itemType, itemId, itemCode, deptCode and lisItemCode are all set from the SEARCH
     * result.
     */
    String specimenId = "", itemId = "", itemType = "", hisDocJobNum = "", itemCode = "", deptCode = "";

    private TextView patNameTV, seekNumTV;
    private TextView adviceItemTV;
    private TextView specimenTV;
    private TextView adviceNumTV;
    private TextView implementDeptTV;
    private EditText adviceRemarkET;
    private TextView implementTimeTV;
    private TextView addAdviceTV;

    private DocAdvicePresenterImp presenter;
    /**
     * A new list is made on every submit, so it holds only the bean being added.
     */
    private ArrayList<AdviceInfoBean> itemArray;

    private Dialog myDialog;

    //日期控件选择
    private DatePickDialog dialog;

    /**
     * These are the request codes for the item search screen and the advice detail screen, and
     * onActivityResult switches on them.
     */
    private static final int SEARCH = 0x01;
    private static final int DESC = 0x02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_doc_advice_info);

        initHead();
        initView();
        setListener();
        // doctorID comes from the shared VisitInfomation singleton, not from the Intent.
        getData();
    }

    private void getData() {
        doctorID = VisitInfomation.getInstance().getDoctorId();

    }

    private void initHead() {

        RelativeLayout headRL = findViewById(R.id.head_layout);
        TextView titleTV = headRL.findViewById(R.id.head_top_title);
        ImageView backIV = headRL.findViewById(R.id.head_top_image);

        titleTV.setText("补录医嘱");

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {


        //接收参数
        visitName = this.getIntent().getExtras().getString("visitName");
        // A key missing from the extras gives null, which replaces the empty-string default of its
        // field.
        regId = this.getIntent().getExtras().getString("regId");
        visitId = this.getIntent().getExtras().getString("visitId");
        patientId = this.getIntent().getExtras().getString("patientId");
        regTableId = this.getIntent().getExtras().getString("regTableId");
        hisDocJobNum = this.getIntent().getExtras().getString("hisDocJobNum");


        //获取屏幕宽度
        screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;

        // The presenter gets this activity as its view, and it exists before any click can reach
        // onClick.
        presenter = new DocAdvicePresenterImp(this);

        //数据初始化
        patNameTV = findViewById(R.id.pat_name);
        patNameTV.setText(visitName);

        seekNumTV = findViewById(R.id.seek_num);
        seekNumTV.setText(regId);

        adviceItemTV = findViewById(R.id.advice_item);
        adviceItemTV.setText("请选择医嘱项目");
        adviceItemTV.setOnClickListener(this);

        specimenTV = findViewById(R.id.specimen);
        specimenTV.setText("请选择标本");
        specimenTV.setOnClickListener(this);


        adviceNumTV = findViewById(R.id.advice_num);
        // This is display only; the count submitted is always the literal "1" set in onClick.
        adviceNumTV.setText("1");

        adviceRemarkET = findViewById(R.id.advice_remark);

        implementDeptTV = findViewById(R.id.implement_dept);
        implementDeptTV.setText("请选择医嘱执行科室");
        implementDeptTV.setOnClickListener(this);

        addAdviceTV = findViewById(R.id.add_advice);
        addAdviceTV.setOnClickListener(this);

    }

    private void setListener() {
    }


    private void showDateDialog() {

        dialog = new DatePickDialog(this);
        dialog.setYearLimt(2);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_ALL);
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {

            }
        });
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                implementTime = sdf.format(date);
                implementTimeTV.setText(implementTime);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not checked; a SEARCH result is skipped only when no Intent came back.
        switch (requestCode) {

            case SEARCH:
                if (data == null) {
                    return;
                }

                adviceItem = data.getStringExtra("adviceItem");
                lisItemCode = data.getStringExtra("lisItemCode");
                itemId = data.getStringExtra("itemId");
                itemType = data.getStringExtra("itemType");

                itemCode = data.getStringExtra("itemCode");
                deptCode = data.getStringExtra("deptCode");

                adviceItemTV.setText(adviceItem);
                // A new item clears any earlier specimen, because specimens are fetched per
                // lisItemCode of the chosen item.
                specimenId = "";
                specimenTV.setText("请选择标本");
                // The executing department arrives with the chosen item rather than from a
                // separate pick.
                implementDeptTV.setText(data.getStringExtra("deptName"));
                break;

            case DESC:

                // Coming back from the detail screen opens the P2P chat for the session id held in
                // VisitInfomation.
                NimUIKit.startP2PSession(this, VisitInfomation.getInstance().getSessionID());
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.add_advice) {

            // The empty default and the placeholder text both count as no item chosen.
            if (itemId.equals("") || itemId.equals("请选择医嘱项目")) {
                this.showToast("请选择医嘱项目");
                return;
            }

            // Only type "2" items need a specimen; other types submit with specimenId as it
            // stands, which is empty after each SEARCH.
            if (itemType.equals("2")) {
                if (specimenId.equals("") || specimenId.equals("请选择医嘱标本")) {
                    showToast("请选择医嘱标本");
                    return;
                }
            }

            AdviceInfoBean bean = new AdviceInfoBean();
            bean.setItemId(itemId);
            bean.setSpecId(specimenId);
            bean.setItemNum("1");
            bean.setRemarks(adviceRemarkET.getText().toString());
            bean.setItemCode(itemCode);
            bean.setDeptCode(deptCode);


            itemArray = new ArrayList<>();
            itemArray.add(bean);

            // All these arguments come from the Intent extras, except doctorID, which comes from
            // getData.
            presenter.addMedicalAdvice(patientId, visitId, regId, regTableId, doctorID, hisDocJobNum, itemArray);


            // Disabled so a second tap cannot submit again; a refusal or failure (showToast) enables it again.
            addAdviceTV.setEnabled(false);

        } else if (viewId == R.id.advice_item) {

            Intent adviceitemIntent = new Intent();
            adviceitemIntent.setClass(this, SearchAdviceItemActivity.class);
            adviceitemIntent.putExtra("regId", regId);
            // regId goes to the search screen, and the choice comes back to onActivityResult under
            // SEARCH.
            startActivityForResult(adviceitemIntent, SEARCH);

        } else if (viewId == R.id.specimen) {

            // For type "1" a notice dialog says no specimen is needed, instead of opening a
            // picker.
            if (itemType.equals("1")) {

                ColorDialog cdd = new ColorDialog(this);
                cdd.setTitle("提示");
                cdd.setTitleTextColor(getResources().getColor(R.color.black));
                cdd.setContentTextColor(getResources().getColor(R.color.black));
                cdd.setColor(getResources().getColor(R.color.white));
                cdd.setContentText("当前选中医嘱项目为检查类型，无需选择标本");
                cdd.setCanceledOnTouchOutside(false);
                cdd.setNegativeListener("确定", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();


            } else if (itemType.equals("2")) {
                //获取标本
                presenter.getSpecimen(lisItemCode);
            } else {
                // Any other itemType, including the empty default before a selection, ends here,
                // and it prompts only when no item is chosen.
                if (itemId.equals("") || itemId.equals("请选择医嘱项目")) {
                    this.showToast("请选择医嘱项目");
                    return;
                }
            }

        }

    }


    @Override
    public void showToast(String toastStr) {

        ToastHelper.showToastLong(this, toastStr);
        // Every toast, whether from local checks, a server refusal or a send failure, turns the
        // submit button back on after onClick turned it off.
        addAdviceTV.setEnabled(true);

    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
        // The null check lets dismissDialog run even when no dialog was ever created.
        if (myDialog != null) {
            myDialog.dismiss();
        }

    }

    @Override
    public void finishActivity() {

        Intent intent = new Intent();
        // RESULT_OK goes back to the starter with an Intent that has no extras, under the code it
        // used, which is 3 from DocAdviceAction.
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void gotoDesc(final String id) {


        //推送成功信息
        //自定义消息
        AdviceCardAttachment attachment = new AdviceCardAttachment();
        // The id passed in is stored on the card as its inquiry id.
        attachment.setContent("医嘱开具成功，点击查看详情>>");
        attachment.setInquiryid(id);
        // The card is addressed to the P2P session in VisitInfomation, the same id DocAdviceAction
        // sent as patientWyyId.
        final IMMessage msg = MessageBuilder.createCustomMessage(VisitInfomation.getInstance().getSessionID(), SessionTypeEnum.P2P, attachment);
        //发消息
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

                // The sent message is saved in the shared singleton only after the send succeeds.
                VisitInfomation.getInstance().setImMessage(msg);

                ColorDialog cdd = new ColorDialog(DocAdviceInfoActivity.this);
                cdd.setTitle("提示");
                cdd.setTitleTextColor(getResources().getColor(R.color.black));
                cdd.setContentTextColor(getResources().getColor(R.color.black));
                cdd.setColor(getResources().getColor(R.color.white));
                cdd.setContentText("医嘱开具成功，是否进入聊天窗口？");
                cdd.setCanceledOnTouchOutside(false);
                // The negative button opens DocAdviceInfotActivity for this id under DESC, whose
                // return then opens the chat; the positive button finishes with RESULT_OK.
                cdd.setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {

                        Intent intent = new Intent();
                        intent.setClass(DocAdviceInfoActivity.this, DocAdviceInfotActivity.class);
                        intent.putExtra("id", id);
                        startActivityForResult(intent, DESC);
                    }
                });
                cdd.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        finishActivity();
                    }
                }).show();
            }

            @Override
            public void onFailed(int code) {
                // A failure goes through showToast, which also turns the submit button back on.
                showToast("消息发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                showToast("消息发送失败");
            }
        });
    }

    @Override
    public void reloadSpecimen(final ArrayList<SpecimenBean> list) {


        // The names keep the order of the list, so the selected index options1 maps straight back
        // to the same entry in list.
        List<String> Level_one = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Level_one.add(list.get(i).getSpecName());
        }

        //条件选择器
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                specimenTV.setText(list.get(options1).getSpecName());

                // specimenId is the value onClick checks before submitting a type "2" item.
                specimenId = list.get(options1).getSpecId();

            }
        }).build();

        pvOptions.setPicker(Level_one);
        pvOptions.show();
    }


    @Override
    public void backByCheck() {

    }

    @Override
    public Context getContext() {
        // The activity is itself the Context, and initView uses it for the screen metrics.
        return this;
    }

    @Override
    public void reloadAdviceItem(ArrayList<AdviceItemBean> list) {

    }


}

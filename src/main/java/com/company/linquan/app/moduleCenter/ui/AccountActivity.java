/*
 * Builds the account screen, wires each clickable view to one presenter call or screen launch, and
 * receives results through the view interfaces it implements. Income rows are paged: the income
 * button resets profitPage to 1, the NextPageScrollListener callback advances it, and
 * showProfitList replaces rows on page 1 and appends them otherwise. The avatar pick returns
 * through onActivityResult with request code 1, which turns a content URI into a file path before
 * upload. profitRows is shared by the adapter's binder and showProfitList, so every change to it
 * needs a notify afterwards.
 */
package com.company.linquan.app.moduleCenter.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.company.linquan.app.R;
import com.company.linquan.app.account.BusinessCardPresenter;
import com.company.linquan.app.account.FeedbackPresenter;
import com.company.linquan.app.account.HeadUploadPresenter;
import com.company.linquan.app.account.ProfitListPresenter;
import com.company.linquan.app.account.StopSignPresenter;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.callback.presenter.StampPresenter;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.contract.BusinessCardView;
import com.company.linquan.app.contract.FeedbackView;
import com.company.linquan.app.contract.HeadUploadView;
import com.company.linquan.app.contract.ProfitListView;
import com.company.linquan.app.contract.StopSignView;
import com.company.linquan.app.http.JSONMe;
import com.company.linquan.app.moduleWork.ui.BoundRowAdapter;
import com.company.linquan.app.moduleWork.ui.NextPageScrollListener;
import com.company.linquan.app.moduleWork.ui.SettingFreeActivity;
import com.company.linquan.app.moduleWork.ui.SettingPrivateActivity;
import com.company.linquan.app.moduleWork.ui.TeamDetailActivity;
import com.company.linquan.app.util.PrefUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的账户: avatar, version check, business card, feedback, income, signing and the settings screens.
 */
public class AccountActivity extends BaseActivity implements HeadUploadView, BusinessCardView, FeedbackView,
        ProfitListView, StopSignView, StampPresenter.StampView, View.OnClickListener {

    /**
     * Indexed by the state spinner's selected position, e.g. position 2 sends "0" and position 0
     * sends empty text; the array must have an entry for every spinner item, and a position of -1
     * (nothing selected) would throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] PROFIT_STATES = {"", "1", "0"};
    /**
     * Indexed by the type spinner's position the same way: position 3 sends "3", position 0 sends
     * empty text.
     */
    private static final String[] PROFIT_TYPES = {"", "1", "2", "3"};

    private HeadUploadPresenter headPresenter;
    private FeedbackPresenter feedbackPresenter;
    private ProfitListPresenter profitPresenter;
    private StopSignPresenter stopSignPresenter;
    private StampPresenter stampPresenter;
    /**
     * Page number sent with the next income request; starts at 1 and goes back to 1 on each income
     * button click.
     */
    private int profitPage = 1;
    /**
     * Backing list of the income adapter; final so the binder and showProfitList always work on
     * the same list.
     */
    private final ArrayList<Map<String, String>> profitRows = new ArrayList<>();
    private RecyclerView profitRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ((TextView) findViewById(R.id.head_top_title)).setText("我的账户");
        // Every view listed here routes to onClick; an id missing from the layout makes
        // findViewById return null and the setOnClickListener call throw.
        int[] ids = {R.id.head_top_image, R.id.account_head, R.id.account_version, R.id.account_feedback, R.id.account_profit,
                R.id.account_stop_sign, R.id.account_stamp, R.id.account_setting_free, R.id.account_setting_private,
                R.id.account_team_detail};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // Presenters are created once here and reused on every click.
        headPresenter = new HeadUploadPresenter(this, this);
        feedbackPresenter = new FeedbackPresenter(this);
        profitPresenter = new ProfitListPresenter(this);
        stopSignPresenter = new StopSignPresenter(this);
        stampPresenter = new StampPresenter(this);
        // Only the business card is requested on open; the reply arrives in showBusinessCard.
        new BusinessCardPresenter(this).loadBusinessCard();
        profitRecycler = findViewById(R.id.account_profit_recycler);
        profitRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The binder reads profitRows at bind time, so a row missing a key shows "null" in that
        // place.
        profitRecycler.setAdapter(new BoundRowAdapter(android.R.layout.simple_list_item_1, profitRows, (row, position) ->
                ((TextView) row).setText(profitRows.get(position).get("profitDate") + "  " + profitRows.get(position).get("profitName")
                        + "  " + profitRows.get(position).get("amount") + "元")));
        // Each trigger advances profitPage before loading, so if it fires before the first income
        // click, page 2 is requested.
        profitRecycler.addOnScrollListener(new NextPageScrollListener(() -> {
            profitPage += 1;
            loadProfits();
        }));
    }

    /** Loads the income page profitPage of the filters shown. */
    private void loadProfits() {
        // Reads the date text and both spinners on every call, so each page uses the filters shown
        // at that moment; the page goes out as text, e.g. 3 becomes "3".
        profitPresenter.loadProfitList(text(R.id.account_profit_date),
                PROFIT_STATES[((Spinner) findViewById(R.id.account_profit_state)).getSelectedItemPosition()],
                PROFIT_TYPES[((Spinner) findViewById(R.id.account_profit_type)).getSelectedItemPosition()], "" + profitPage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_top_image:
                finish();
                break;
            case R.id.account_head:
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
                break;
            case R.id.account_version:
                headPresenter.checkVersion();
                break;
            case R.id.account_feedback:
                // Title and content are sent trimmed; empty strings are passed on unchecked.
                feedbackPresenter.addFeedback(text(R.id.account_feedback_title), text(R.id.account_feedback_content));
                break;
            case R.id.account_profit:
                // Resetting to 1 before loading makes showProfitList clear the old rows instead of
                // appending to them.
                profitPage = 1;
                loadProfits();
                break;
            case R.id.account_stop_sign:
                stopSignPresenter.stopSignAuto();
                break;
            case R.id.account_stamp:
                // The stamp URL arrives later in showStampImage.
                stampPresenter.loadStampImage();
                break;
            case R.id.account_setting_free:
                startActivity(new Intent(this, SettingFreeActivity.class));
                break;
            case R.id.account_setting_private:
                startActivity(new Intent(this, SettingPrivateActivity.class));
                break;
            case R.id.account_team_detail:
                startActivity(new Intent(this, TeamDetailActivity.class));
                break;
        }
    }

    private String text(int id) {
        // Casts to EditText, so id must name an EditText; surrounding spaces are removed, e.g. "
        // abc " becomes "abc".
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * The picked picture's file path is uploaded as the new avatar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without a URI.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // For a file URI this is already the file path; content URIs are resolved below.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            // Asks the provider for the MediaStore DATA column; if the cursor is null or has no
            // row, path keeps the URI's own path.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        // The person id is read from the preference file at upload time; the second argument is
        // sent as an empty string.
        headPresenter.uploadHead(PrefUtils.getString(this, AppConstants.PREF_FILE, AppConstants.KEY_PERSON_ID), "", path);
    }

    @Override
    public void showBusinessCard(JSONMe me) {
        ((TextView) findViewById(R.id.account_card)).setText(me.getName() + "  " + me.getTitleName() + "\n" + me.getDeptName());
    }

    @Override
    public void showProfitList(ArrayList<Map<String, String>> table, String totalAmount) {
        // The income list becomes visible on the first reply and stays visible.
        findViewById(R.id.account_profit_list).setVisibility(View.VISIBLE);
        // Page 1 means a fresh query, so old rows are dropped; later pages are appended, e.g. two
        // pages of 10 rows give 20 rows.
        if (profitPage == 1) {
            profitRows.clear();
        }
        profitRows.addAll(table);
        // Full refresh after the list changes; the binder reads profitRows directly, so without
        // this the RecyclerView keeps showing the old rows.
        profitRecycler.getAdapter().notifyDataSetChanged();
        ((TextView) findViewById(R.id.account_profit_total)).setText("合计：" + totalAmount + "元");
    }

    @Override
    public void showStampImage(String stampImg) {
        ImageView image = findViewById(R.id.account_stamp_image);
        image.setVisibility(View.VISIBLE);
        // Glide loads the URL off the main thread and ties the request to this activity's
        // lifecycle, dropping it when the activity is destroyed.
        Glide.with(this).load(stampImg).into(image);
    }
}

/*
 * Shows the work tab's menu as a grid and decides what a tap opens. onCreateView makes the
 * presenter, onStart asks it for the menu, and showMenuItems installs the adapter and picks a
 * click handler from the stored person type. Types 0 and 7 get their own listener classes. Any
 * other type goes through openByTitle, which gates three screens on the real-name flag and routes
 * the rest by their position in DOCTOR_MENU.
 */
package com.company.linquan.app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.company.linquan.app.R;
import com.company.linquan.app.config.AppConstants;
import com.company.linquan.app.moduleWeb.WebActivity;
import com.company.linquan.app.moduleWork.ui.OrderFaceActivity;
import com.company.linquan.app.moduleWork.ui.WorkNurseActivity;
import com.company.linquan.app.moduleWork.ui.WorkNurseAskActivity;
import com.company.linquan.app.util.DialogUtils;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The work tab: the menu built for the stored person type, in a grid of icons and titles.
 */
public class WorkFragment extends Fragment implements HomeMenuView {

    // The type-0 menu in order; types 1, 3 and 4 open a title's screen through its position here.
    private static final List<String> DOCTOR_MENU = Arrays.asList("使用指南", "图文问诊", "电话问诊", "视频问诊",
            "开处方", "转诊管理", "慢病管理", "我的患者", "任务中心", "在线教育", "心理咨询", "院外手术", "胎心监测",
            "值班任务", "补录医嘱", "群组管理");

    /**
     * Created in onCreateView, which the fragment lifecycle runs before onStart, so onStart can
     * call it without a null check.
     */
    HomeMenuContract presenter;
    private GridView gridView;
    private Dialog loadingDialog;
    /**
     * Empty until the first load. showMenuItems replaces it whole, and valueAt walks it by
     * ascending key, so a grid position is the rank of its key.
     */
    private SparseArray<SparseArray<String>> items = new SparseArray<>();

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        gridView = view.findViewById(R.id.work_menu_grid);
        presenter = new HomeMenuPresenter(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the menu and the person type are read again whenever the tab
        // returns.
        presenter.loadMenuItems();
    }

    @Override
    public void showMenuItems(SparseArray<SparseArray<String>> items) {
        this.items = items;
        gridView.setAdapter(new MenuAdapter());
        // Read from PREFS_NAME, while openByTitle reads the real-name flag from SP_FILE, a
        // different preferences file.
        String type = PrefUtils.getString(getActivity(), AppConstants.PREFS_NAME, AppConstants.PERSON_TYPE);
        final OnItemClickListener listener;
        if ("0".equals(type)) {
            listener = new WorkMenuClickListener(this);
        } else if ("7".equals(type)) {
            listener = new WorkMenuWebClickListener(this);
        } else {
            listener = this::openByTitle;
        }
        // Drops parent and id and passes only the tapped view and position on to the chosen
        // handler.
        gridView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(view, position));
    }

    // Types 1, 3 and 4: the nurse and in-person screens by title, every other title as type 0 opens it.
    private void openByTitle(View view, int position) {
        String title = items.valueAt(position).get(0);
        Class<?> screen = "院外护理".equals(title) ? WorkNurseActivity.class
                : "护理咨询".equals(title) ? WorkNurseAskActivity.class
                : "面诊管理".equals(title) ? OrderFaceActivity.class : null;
        if (screen == null) {
            // Other titles reuse the type-0 handler by index. "图文问诊" is index 1 here, which is its
            // position in the type-0 grid. A title not in DOCTOR_MENU gives -1.
            new WorkMenuClickListener(this).onItemClick(view, DOCTOR_MENU.indexOf(title));
        } else if ("1".equals(PrefUtils.getString(getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
            startActivity(new Intent(getActivity(), screen));
        } else {
            showToast("请先进行实名认证");
        }
    }

    @Override
    public void handleSign(String sign) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", "在线教育");
        intent.putExtra("url", AppConstants.WEB_BASE_URL + "doctorProject/pages/education.html?sign=" + sign);
        startActivity(intent);
    }

    @Override
    public void showDialog() {
        // Built on the first show and reused after that.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * Reads items on every call, so it draws whatever showMenuItems set last.
     */
    private class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.valueAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the grid offers one. The icon text goes through
            // Integer.parseInt, so a non-numeric value throws while the row is drawn.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_menu, parent, false);
            ((TextView) view.findViewById(R.id.work_menu_title)).setText(items.valueAt(position).get(0));
            ((ImageView) view.findViewById(R.id.work_menu_icon)).setImageResource(Integer.parseInt(items.valueAt(position).get(1)));
            return view;
        }
    }
}

/*
 * Turns a tap on a work-menu item into an action on the wrapped WorkFragment. The item is known
 * only by its position, 0 to 15. The action is to start an activity, show a toast, or ask the
 * fragment's presenter to load online education. Most positions first read the IS_REAL_NAME
 * preference from the SP_FILE store and act only when it equals "1"; otherwise they show a toast
 * asking for real-name verification. The flag is read again on every tap, so a newly saved value
 * applies on the next click without rebuilding the listener. Positions outside 0 to 15 reach the
 * empty default and do nothing.
 */
package com.company.linquan.app.callback;

import android.content.Intent;
import android.view.View;

import com.company.linquan.app.config.AppConstants;
import com.company.linquan.app.moduleWork.ui.GroupManageActivity;
import com.company.linquan.app.moduleWork.ui.WorkChangeActivity;
import com.company.linquan.app.moduleWork.ui.WorkCounselingSearchActivity;
import com.company.linquan.app.moduleWork.ui.WorkDocDutyActivity;
import com.company.linquan.app.moduleWork.ui.WorkOperationActivity;
import com.company.linquan.app.moduleWork.ui.WorkPatientActivity;
import com.company.linquan.app.moduleWork.ui.WorkPictureActivity;
import com.company.linquan.app.moduleWork.ui.WorkRecipeActivity;
import com.company.linquan.app.moduleWork.ui.WorkVoiceActivity;
import com.company.linquan.app.moduleWork.ui.moduleUserGuide.UserGuideActivity;
import com.company.linquan.app.util.PrefUtils;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceListActivity;

//工作台菜单点击，多数入口需先完成实名认证
class WorkMenuClickListener implements WorkFragment.OnItemClickListener {

    /**
     * Supplies the context for every intent and preference read. Its startActivity, showToast and
     * presenter are the only outputs, and the reference is fixed at construction.
     */
    final WorkFragment fragment;

    WorkMenuClickListener(WorkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Positions 0 and 11 open their screens with no check. Positions 6, 8 and 12 only show a
     * toast. Every other position is gated on the real-name flag.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                fragment.startActivity(new Intent(fragment.getActivity(), UserGuideActivity.class));
                break;
            case 1:
                // With the literal first, a null stored value fails the check instead of throwing,
                // and any value other than exactly "1" counts as not verified.
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), WorkPictureActivity.class));
                } else {
                    // Asks the user to complete real-name verification first; the same text
                    // repeats in every gated branch.
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 2:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), WorkVoiceActivity.class);
                    // Positions 2 and 3 open the same voice activity and differ only in the
                    // selectType extra: "1" here and "2" below.
                    intent.putExtra("selectType", "1");
                    fragment.startActivity(intent);
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 3:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), WorkVoiceActivity.class);
                    intent.putExtra("selectType", "2");
                    fragment.startActivity(intent);
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 4:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    // Position 4 needs two flags: first real-name verification, then RECIPE_OPEN
                    // equal to "1". This second read takes its context from the tapped view rather
                    // than from the fragment's activity. A verified user without the recipe flag
                    // gets the under-construction toast.
                    if ("1".equals(PrefUtils.getString(view.getContext(), AppConstants.SP_FILE, AppConstants.RECIPE_OPEN))) {
                        fragment.startActivity(new Intent(fragment.getActivity(), WorkRecipeActivity.class));
                    } else {
                        fragment.showToast("功能建设中");
                    }
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 5:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), WorkChangeActivity.class));
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 6:
                // Always shows the under-construction toast, whatever the preferences hold.
                fragment.showToast("功能建设中");
                break;
            case 7:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), WorkPatientActivity.class));
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 8:
                // Shows the not-yet-open toast with no check; position 12 does the same.
                fragment.showToast("功能暂未开放");
                break;
            case 9:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    // Starts no screen directly. It hands the work to the fragment's presenter, so
                    // what the user sees next depends on that call.
                    fragment.presenter.loadOnlineEducation();
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 10:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), WorkCounselingSearchActivity.class));
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 11:
                // Opens the operation screen without the real-name check.
                fragment.startActivity(new Intent(fragment.getActivity(), WorkOperationActivity.class));
                break;
            case 12:
                fragment.showToast("功能暂未开放");
                break;
            case 13:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), WorkDocDutyActivity.class));
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 14:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), DocAdviceListActivity.class));
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 15:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), GroupManageActivity.class));
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            // Unknown positions, including negative ones, fall through silently.
            default:
        }
    }
}

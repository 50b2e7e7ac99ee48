/*
 * Maps a tapped work-menu position, 0 to 15, to an action on the wrapped WorkFragment: start an
 * activity, show a toast, or hand off to the fragment's presenter. Most positions are gated on the
 * IS_REAL_NAME preference in SP_FILE equalling "1"; otherwise the user gets a toast asking for
 * real-name verification. Position 8 builds a Bundle with a title and a URL and opens WebActivity.
 * Position 13 opens the department station screen. The flag is read again on each tap, so no state
 * is cached between clicks. Positions outside the range hit the empty default and do nothing.
 */
package com.company.linquan.app.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.linquan.app.config.AppConstants;
import com.company.linquan.app.moduleWeb.WebActivity;
import com.company.linquan.app.moduleWork.ui.GroupManageActivity;
import com.company.linquan.app.moduleWork.ui.WorkChangeActivity;
import com.company.linquan.app.moduleWork.ui.WorkCounselingSearchActivity;
import com.company.linquan.app.moduleWork.ui.WorkOperationActivity;
import com.company.linquan.app.moduleWork.ui.WorkPatientActivity;
import com.company.linquan.app.moduleWork.ui.WorkPictureActivity;
import com.company.linquan.app.moduleWork.ui.WorkRecipeActivity;
import com.company.linquan.app.moduleWork.ui.WorkVoiceActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.DeptStationActivity;
import com.company.linquan.app.moduleWork.ui.moduleUserGuide.UserGuideActivity;
import com.company.linquan.app.util.PrefUtils;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceListActivity;

//工作台菜单点击，任务中心以网页打开
class WorkMenuWebClickListener implements WorkFragment.OnItemClickListener {

    /**
     * Source of the context for intents and preference reads, and the only target for starting
     * screens, toasts and presenter calls; it is set once in the constructor.
     */
    final WorkFragment fragment;

    WorkMenuWebClickListener(WorkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Positions 0 and 11 skip the real-name check. Positions 6 and 12 only show a toast. All
     * remaining positions, including 8 and 13, require the flag to be "1" before anything opens.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                fragment.startActivity(new Intent(fragment.getActivity(), UserGuideActivity.class));
                break;
            case 1:
                // With the literal first, a null stored value counts as unverified instead of
                // throwing. Only the exact string "1" passes.
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), WorkPictureActivity.class));
                } else {
                    // Asks the user to complete real-name verification first; every gated branch
                    // below uses the same text.
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 2:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), WorkVoiceActivity.class);
                    // Positions 2 and 3 share the voice activity; only this selectType extra tells
                    // them apart, "1" here and "2" in the next case.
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
                    // After verification, the recipe screen also needs RECIPE_OPEN to be "1", read
                    // through the tapped view's context. Without it, a verified user still gets
                    // the under-construction toast.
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
                // Unconditional under-construction toast; no preference is consulted.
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
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    // The title and URL travel to WebActivity as Bundle extras under the keys
                    // "title" and "url"; changing either key name would detach this entry from
                    // whatever reads them.
                    Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                    Bundle bundle = new Bundle();
                    // The title text means "Task center".
                    bundle.putString("title", "任务中心");
                    // Plain string concatenation adds no separator, so any slash between the base
                    // and the relative path "doctorProject/pages/task.html" must already end
                    // WEB_BASE_URL.
                    bundle.putString("url", AppConstants.WEB_BASE_URL + "doctorProject/pages/task.html");
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } else {
                    fragment.showToast("请先进行实名认证");
                }
                break;
            case 9:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    // Opens nothing itself; the presenter's loadOnlineEducation call decides what
                    // happens next.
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
                // Opens the operation screen with no verification check, like position 0.
                fragment.startActivity(new Intent(fragment.getActivity(), WorkOperationActivity.class));
                break;
            case 12:
                fragment.showToast("功能暂未开放");
                break;
            case 13:
                if ("1".equals(PrefUtils.getString(fragment.getActivity(), AppConstants.SP_FILE, AppConstants.IS_REAL_NAME))) {
                    // Gated like the others, but it opens the department station screen.
                    fragment.startActivity(new Intent(fragment.getActivity(), DeptStationActivity.class));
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
            // Positions below 0 or above 15 match no case and are ignored.
            default:
        }
    }
}

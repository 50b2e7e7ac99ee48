/*
 * Handles a tap inside a drug row. It checks the stock, then checks the drug against the pharmacy
 * and drug type saved in preferences by an earlier pick. If both checks pass, it saves this drug's
 * values and returns the drug's details to the calling screen as the activity result.
 */
package com.company.linquan.app.moduleWork.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.company.linquan.app.R;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.util.PrefUtils;

/**
 * 药品选择 RecyclerView 的 item 点击事件接口
 */
class SelectDrugItemActionListener implements SelectDrugActivity.SelectDrugItemClickListener {


    private final SelectDrugActivity activity;

    SelectDrugItemActionListener(SelectDrugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(View view, SelectDrugActivity.ViewName viewName, int position) {
        // A tap on the direction view does nothing here.
        if (view.getId() == R.id.list_item_direction) {
            return;
        }
        // Stock arrives as text and must parse as an integer; a stock of zero or below refuses the
        // pick with a toast.
        int leftNum = Integer.parseInt(activity.drugList.get(position).getDrugStockNum());
        if (leftNum <= 0) {
            activity.showToast("该药品暂无库存余量");
            return;
        } else {
            // These activity fields are set before the checks, so they hold the tapped drug even
            // when a check below refuses it.
            activity.factoryId = activity.drugList.get(position).getFactoryId();
            activity.drugType = activity.drugList.get(position).getDrugType();
            activity.drugTypeName = activity.drugList.get(position).getDrugTypeName();
            String preFactoryId = PrefUtils.getValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_FACTORY_ID);
            String preDrugType = PrefUtils.getValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_DRUG_TYPE);
            String preDrugTypeName = PrefUtils.getValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_DRUG_TYPE_NAME);
            // An empty saved id, or the literal text "factoryId", counts as no earlier pick and
            // skips both checks.
            if (!TextUtils.isEmpty(preFactoryId) && !preFactoryId.equals("factoryId")) {
                // Example: the saved pharmacy is A with type "1". A drug from pharmacy B gets the
                // pharmacy tip, while a drug from A with type "2" gets the type tip built from its
                // own type name. In both cases nothing is saved or returned.
                if (!activity.factoryId.equals(preFactoryId)) {
                    activity.showTip("同一张处方暂不支持选择多家药房的药，但可以通过开具多张处方来实现。");
                    return;
                } else if (!activity.drugType.equals(preDrugType)) {
                    // Type "1" gets one wording and any other type gets the other.
                    if (activity.drugType.equals("1")) {
                        activity.showTip(activity.drugTypeName + "类型的药暂不支持与保健品、食品、化妆品、生物制品或二类医疗器械在同一张处方内出现，但可以通过开具多张处方来实现。");
                    } else {
                        activity.showTip(activity.drugTypeName + "类型的药暂不支持与西药、成药或草药在同一张处方内出现，但可以通过开具多张处方来实现。");
                    }
                    return;
                }
            }
            // Saving here makes this drug's pharmacy and type the reference for later picks.
            PrefUtils.setValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_FACTORY_ID, activity.factoryId);
            PrefUtils.setValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_DRUG_TYPE, activity.drugType);
            PrefUtils.setValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_DRUG_TYPE_NAME, activity.drugTypeName);
            PrefUtils.getValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_FACTORY_ID);
            PrefUtils.getValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_DRUG_TYPE);
            PrefUtils.getValue(activity.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_DRUG_TYPE_NAME);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("id", activity.drugList.get(position).getId());
            bundle.putString("name", activity.drugList.get(position).getDrugName());
            bundle.putString("standard", activity.drugList.get(position).getStandard());
            bundle.putString("price", activity.drugList.get(position).getDrugPrice());
            bundle.putString("unit", activity.drugList.get(position).getUnit());
            bundle.putString("leftNum", activity.drugList.get(position).getDrugStockNum());
            intent.putExtras(bundle);
            // The bundle keys are what the calling screen reads back.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}

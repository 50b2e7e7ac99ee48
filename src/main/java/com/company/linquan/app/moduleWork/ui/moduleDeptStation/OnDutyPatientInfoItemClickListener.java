/*
 * Opens the record behind a tapped row of OnDutyPatientInfoActivity. The activity's recordType
 * decides which list pos indexes: visitList for 1, recipeList for 2 and inquiryList for 3, so pos
 * must be a valid index in that list. Visits open AddVisitActivity with the row's fields and the
 * activity's visitId. Recipes open an image screen or a QR-code screen, depending on the sign
 * value, and consultations open the chat history for the patient account. The type argument is not
 * read.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Intent;
import android.view.View;

import com.company.linquan.app.moduleWork.ui.AddVisitActivity;
import com.company.linquan.app.moduleWork.ui.RecipeImgActivity;
import com.company.linquan.app.moduleWork.ui.RecipeQRCodeActivity;
import com.company.linquan.app.nim.session.activity.MessageHistoryActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

class OnDutyPatientInfoItemClickListener implements OnDutyPatientInfoActivity.OnItemClickListener{
    final OnDutyPatientInfoActivity activity;

    OnDutyPatientInfoItemClickListener(OnDutyPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int pos, int type) {
        Intent intent = new Intent();
        // A recordType other than 1, 2 or 3 matches no case, and nothing opens.
        switch (activity.recordType) {
            case 1://随访记录
                intent.setClass(activity, AddVisitActivity.class);
                intent.putExtra("patientId",activity.visitList.get(pos).getPatientID());
                intent.putExtra("visitId", activity.visitId);
                intent.putExtra("name", activity.visitList.get(pos).getVisitName());
                intent.putExtra("id", activity.visitList.get(pos).getId());
                intent.putExtra("typeId", activity.visitList.get(pos).getVisitType());
                intent.putExtra("remark", activity.visitList.get(pos).getVisitRemark());
                activity.startActivity(intent);
                break;
            case 2://处方记录
                // equals is called on the sign value, so it must not be null. A value of "1" sends
                // the image, status, remark and uniqueIdCa list to RecipeImgActivity; any other
                // value sends the image and the patient mobile to RecipeQRCodeActivity.
                if((activity.recipeList.get(pos).getRecipeSign()).equals("1")){//已签名
                    intent.setClass(activity, RecipeImgActivity.class);
                    intent.putExtra("recipeId", activity.recipeList.get(pos).getId());
                    intent.putExtra("imgUrl", activity.recipeList.get(pos).getImgUrl());
                    intent.putExtra("signStatus", activity.recipeList.get(pos).getSignStatusStr());
                    intent.putExtra("checkRemark", activity.recipeList.get(pos).getCheckRemark());
                    intent.putStringArrayListExtra("uniqueIdCa", activity.recipeList.get(pos).getUniqueIdCa());
                }else{
                    intent.putExtra("imgUrl", activity.recipeList.get(pos).getImgUrl());
                    intent.putExtra("patMobile", activity.recipeList.get(pos).getPatientMobile());
                    intent.setClass(activity, RecipeQRCodeActivity.class);
                }
                activity.startActivity(intent);
                break;
            case 3:
                // The consultation's patient account is the chat session, with a P2P session type.
                MessageHistoryActivity.start(activity.getContext(),
                        activity.inquiryList.get(pos).getAccountName(), SessionTypeEnum.P2P);//设置聊天的参数
                break;
        }
    }
}

/*
 * Opens PatientListOfDocActivity for the tapped row. The doctor at that position in the activity's
 * doctors list goes in a Bundle as a Serializable extra. The position must be in range for the
 * current list, or get throws IndexOutOfBoundsException.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OnDutyInfoItemClickListener implements OnDutyInfoActivity.OnItemClickListener {

    private final OnDutyInfoActivity activity;

    OnDutyInfoItemClickListener(OnDutyInfoActivity activity){
        this.activity= activity;
    }


    @Override
    public void onItemClick(View v, int position)
    {
        Intent intent= new Intent();
        Bundle bundle= new Bundle();
        // PatientListOfDocActivity must read it back under the key "docInfo".
        bundle.putSerializable("docInfo",this.activity.doctors.get(position));
        intent.putExtras(bundle);
        intent.setClass(this.activity,PatientListOfDocActivity.class);
        this.activity.startActivity(intent);
    }
}

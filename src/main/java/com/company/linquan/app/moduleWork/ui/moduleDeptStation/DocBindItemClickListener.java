/*
 * Routes taps in the doctor-binding list by the id of the tapped view. The unbind and bind buttons
 * open the activity's confirmation dialog with a listener that holds this object and the row
 * position, and that listener acts only when confirmed. Any other tap toggles selection. The
 * activity field is package-visible so those confirm listeners can reach the activity through it.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.company.linquan.app.R;
import com.company.linquan.app.bean.DoctorBean;

import java.util.ArrayList;

class DocBindItemClickListener implements DocBindActivity.OnItemClickListener {

    final DocBindActivity activity;

    DocBindItemClickListener(DocBindActivity activity){
        this.activity= activity;
    }


    @Override
    public void onItemClick(View v, int position)
    {
        switch (v.getId()){
            case R.id.unbind_btn:
                this.activity.showConfirmDialog("该医生个人账号确定解绑该科室工作站主账号？", new DocBindUnbindClickListener(this,position));
                break;
            case R.id.bind_btn:
                this.activity.showConfirmDialog("该医生个人账号确定绑定该科室工作站主账号？", new DocBindConfirmBindClickListener(this,position));
                break;
            default:
                // In select mode each row tap flips that doctor's isSelected flag and adds or
                // removes its id in selectedIds, so the flags and the id list stay in step.
                if(this.activity.selectMode){
                    if(this.activity.doctors.get(position).isSelected()){
                        this.activity.doctors.get(position).setSelected(false);
                        this.activity.selectedIds.remove(this.activity.doctors.get(position).getDoctorId());
                    }else{
                        this.activity.doctors.get(position).setSelected(true);
                        this.activity.selectedIds.add(this.activity.doctors.get(position).getDoctorId());
                    }
                }else{
                    // Outside select mode a plain tap clears every selection flag and starts a new
                    // empty id list.
                    for(DoctorBean doctorBean: this.activity.doctors){
                        doctorBean.setSelected(false);
                    }
                    this.activity.selectedIds= new ArrayList<String>();
                }
               // The same list goes back to the adapter so that the changed flags are redrawn.
               this.activity.adapter.setList(this.activity.doctors);
                break;
        }
    }
}

/*
 * Routes item clicks from WorkNurseActivity's list by the id of the clicked view, and only the
 * stop-service area is handled. A stop is refused with a toast when the schedule's appointState is
 * "1". Otherwise a confirmation dialog opens, and its confirm button deletes the schedule through
 * NurseStopConfirmListener.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

import com.company.linquan.app.R;
import com.hb.dialog.myDialog.MyAlertDialog;

class WorkNurseItemListener implements WorkNurseActivity.NurseItemClickListener{

        final WorkNurseActivity activity;

    WorkNurseItemListener(WorkNurseActivity activity){
            this.activity=activity;
        }
        @Override
        public void onItemClick(View v, int position, int id) {
            // Negative positions return here, so nurseList.get is never called with them.
            if (position<0){
                return;
            }
            switch (v.getId()){
                //点击停诊
                case R.id.list_item_stop_layout:
                    if ("1".equals(activity.nurseList.get(position).getAppointState())){
                        activity.showToast("该排班已有预约，无法执行停诊操作！");
                        return;
                    }
                    final MyAlertDialog dialog=new MyAlertDialog(activity);
                    dialog.builder();
                    dialog.setMsg("确定停诊该排班吗？");
                    // The same position goes to the confirm listener, which reads the row again
                    // when the button is pressed.
                    dialog.setPositiveButton("确认", new NurseStopConfirmListener(this, position));
                    dialog.setNegativeButton("取消",new NurseStopCancelListener(this));
                    dialog.show();
                    break;
            }
        }
    }

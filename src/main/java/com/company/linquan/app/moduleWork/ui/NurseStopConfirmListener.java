/*
 * Confirm-button handler for the stop-service dialog: on click it reads the nurseList row at the
 * stored position and passes that row's id to presenter.deleteScheduling.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class NurseStopConfirmListener implements View.OnClickListener{
        final WorkNurseItemListener itemListener;

        final int position;

    NurseStopConfirmListener(WorkNurseItemListener itemListener, int position){
            this.itemListener=itemListener;
            this.position=position;
        }
        @Override
        public void onClick(View v) {
            itemListener.activity.presenter.deleteScheduling(itemListener.activity.nurseList.get(position).getId());
        }
    }

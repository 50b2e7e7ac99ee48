package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class WorkVoiceItemListener implements WorkVoiceActivity.VoiceItemClickListener{
        final WorkVoiceActivity activity;

    WorkVoiceItemListener(WorkVoiceActivity activity){this.activity=activity;}

        @Override
        public void onItemClick(View view, int position, int timeType) {
            // Negative positions, such as RecyclerView's -1 for no position, are ignored.
            if (position<0){
                return;
            }
            // Time type 1 picks the morning slot and 2 the afternoon; any other value changes
            // nothing. Work id, timeType and dateStr are stored before loading so later steps use
            // the chosen slot.
            if (timeType == 1){
                activity.workId=activity.diagnoseList.get(position).getWorkIDMorning();
                activity.timeType="1";
                activity.dateStr=activity.diagnoseList.get(position).getDateStr();
                activity.presenter.loadScheduleInfo("1",activity.diagnoseList.get(position).getDateStr(),activity.workType);
            }
            if (timeType == 2){
                activity.workId=activity.diagnoseList.get(position).getWorkIDAfternoon();
                activity.timeType="2";
                activity.dateStr=activity.diagnoseList.get(position).getDateStr();
                activity.presenter.loadScheduleInfo("2",activity.diagnoseList.get(position).getDateStr(),activity.workType);
            }
        }
    }

/*
 * Handles a tap on a duty time slot inside one date row. It marks only that slot as selected,
 * refreshes both the date adapter and the row's time adapter, and shows the info panel. It then
 * copies the slot's duty id, doctor id, start and end times and display text into the activity.
 * The dutyId stored here is the one DocOnDutySubmitClickListener later passes to removeDuty.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.company.linquan.app.bean.DutyTimeBean;

class DocOnDutyTimeItemClickListener implements DocOnDutyActivity.OnDutyItemClickListener {

    private final DocOnDutyActivity.DutyDateAdapter dateSection;
    private final DocOnDutyActivity.DutyDateViewHolder timeSection;

    DocOnDutyTimeItemClickListener(DocOnDutyActivity.DutyDateAdapter dateSection,DocOnDutyActivity.DutyDateViewHolder timeSection){
        this.dateSection= dateSection;
        this.timeSection= timeSection;
    }

    @Override
    public void onItemClick(View v, int position, int type) {
        // A negative position returns before any state changes, so get(position) below never
        // receives it.
        if(position < 0){
            return;
        }
        // Only this row's slots are cleared; slots under other dates keep their flags.
        for(DutyTimeBean item:this.timeSection.dutyTimes){
            item.setSelected(false);
        }
        this.timeSection.dutyTimes.get(position).setSelected(true);
        this.dateSection.activity.dutyDateAdapter.setList(this.dateSection.activity.dutyBeans);
        this.timeSection.dutyTimeAdapter.setList(this.timeSection.dutyTimes);

        this.dateSection.activity.dutyInfoLayout.setVisibility(View.VISIBLE);
        this.dateSection.activity.dutyId=this.timeSection.dutyTimes.get(position).getDutyId();
        this.dateSection.activity.doctorId=this.timeSection.dutyTimes.get(position).getDoctorId();
        // getDuty is split at fixed offsets: the first five characters become the start and
        // everything from index 6 the end. For "08:00-12:00", start gets "08:00" and end gets
        // "12:00". A string shorter than five characters makes substring throw
        // StringIndexOutOfBoundsException.
        this.dateSection.activity.startTime=this.timeSection.dutyTimes.get(position).getDutyTime()+" "+this.timeSection.dutyTimes.get(position).getDuty().substring(0,5);
        this.dateSection.activity.endTime=this.timeSection.dutyTimes.get(position).getDutyTime()+" "+this.timeSection.dutyTimes.get(position).getDuty().substring(6);

        this.dateSection.activity.onDutyTimeText.setText(this.timeSection.dutyTimes.get(position).getDutyTime() + " " + this.timeSection.dutyTimes.get(position).getDuty());
        this.dateSection.activity.onDutyNameText.setText(this.timeSection.dutyTimes.get(position).getDoctorName());
        this.dateSection.activity.onDutyDeptText.setText(this.timeSection.dutyTimes.get(position).getDepartmentName());
    }
}

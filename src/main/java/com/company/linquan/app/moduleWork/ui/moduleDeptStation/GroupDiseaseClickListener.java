/*
 * Item click handler for the disease-group list on the patient management screen, choosing an
 * action by the clicked item's type string.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.moduleWork.ui.PatientListActivity;
import com.company.linquan.app.moduleWork.ui.SearchDiseaseActivity;
import com.company.linquan.app.util.recycler.adapter.RecyclerItemListeners;

class GroupDiseaseClickListener implements RecyclerItemListeners.ItemClickListener {
    final PatientManageActivity activity;

    GroupDiseaseClickListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter parent, View view, int position) {
        // Type "2": opens PatientListActivity with the item's icd id and a "from" extra naming the
        // calling screen.
        if (activity.groups.get(position).getType().equals("2")) {
            Intent intent = new Intent();
            intent.putExtra("icdId", activity.groups.get(position).getIcdid());
            intent.putExtra("from", "PatientManageActivity");
            intent.setClass(activity, PatientListActivity.class);
            activity.startActivity(intent);
        }
        // Type "3": stores the item's group id in selectedGroupId, then starts
        // SearchDiseaseActivity for request code 2; PatientManageActivity.onActivityResult reads
        // that id back to save the picked disease into this group with an empty disease id. Other
        // types do nothing here.
        if (activity.groups.get(position).getType().equals("3")) {
            activity.selectedGroupId = activity.groups.get(position).getGroupid();
            Intent addIntent = new Intent();
            addIntent.putExtra("type", "add");
            addIntent.setClass(activity, SearchDiseaseActivity.class);
            activity.startActivityForResult(addIntent, 2);
        }
    }
}

package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.company.linquan.app.R;

/**
 * Click handler for operation history rows. Whether the confirm screen opens depends on the
 * booking state and on which child view was tapped.
 */
class OperationItemActionListener implements OperationHistoryActivity.OperationItemClickListener {

    private final OperationHistoryActivity activity;

    OperationItemActionListener(OperationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // RecyclerView reports -1 (NO_POSITION) for a row that is no longer bound, so there is no
        // list entry to read.
        if (position < 0) {
            return;
        }
        // Any tap but the call button on a row whose state is not "1" opens the confirm screen; a
        // row in state "1" opens it only from its confirm button.
        if((!activity.operationList.get(position).getBespeakState().equals("1") && view.getId() != R.id.list_item_operation_call) || view.getId() == R.id.list_item_confirm) {
            Intent intent = new Intent();
            intent.setClass(activity, ConfirmOperationActivity.class);
            intent.putExtra("bespeakId", activity.operationList.get(position).getBespeakId());
            intent.putExtra("confirmState", activity.operationList.get(position).getBespeakState());
            // The result comes back to the activity's onActivityResult with request code 2.
            activity.startActivityForResult(intent, 2);
        }
        // The call button only places the call.
        if (view.getId() == R.id.list_item_operation_call) {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.operationList.get(position).getLinkPhone()));
            activity.startActivity(phoneIntent);
        }
    }
}

/*
 * Click handler that ends PatientListActivity by calling finish on the activity it was built with.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

//点击退出监听
class PatientListBackListener implements View.OnClickListener{
        final PatientListActivity activity;

    PatientListBackListener(PatientListActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

/*
 * Click handler that ends SettingFreeActivity by calling finish on the activity it was built with.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class SettingFreeBackListener implements View.OnClickListener{
        final SettingFreeActivity activity;

    SettingFreeBackListener(SettingFreeActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

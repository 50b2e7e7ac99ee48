/*
 * Keeps SettingFreeActivity.freeFlag in step with a checkable button: checked stores the string
 * "1" and unchecked stores "0", for the activity to read later.
 */
package com.company.linquan.app.moduleWork.ui;

import android.widget.CompoundButton;

//设置义诊
class SettingFreeCheckListener implements CompoundButton.OnCheckedChangeListener{
        final SettingFreeActivity activity;

    SettingFreeCheckListener(SettingFreeActivity activity){
            this.activity=activity;
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                activity.freeFlag="1";
            }else {
                activity.freeFlag="0";
            }
        }
    }

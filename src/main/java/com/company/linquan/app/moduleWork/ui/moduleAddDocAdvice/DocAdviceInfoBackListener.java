/*
 * Click handler that ends DocAdviceInfotActivity by calling finish on the activity it was built
 * with.
 */
package com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice;

import android.view.View;

class DocAdviceInfoBackListener implements View.OnClickListener{
        final DocAdviceInfotActivity activity;

    DocAdviceInfoBackListener(DocAdviceInfotActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

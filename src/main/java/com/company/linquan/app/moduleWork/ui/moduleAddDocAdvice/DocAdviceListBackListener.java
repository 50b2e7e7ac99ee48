/*
 * Click handler that ends DocAdviceListActivity by calling finish on the activity it was built
 * with.
 */
package com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice;

import android.view.View;

class DocAdviceListBackListener implements View.OnClickListener{
        final DocAdviceListActivity activity;

    DocAdviceListBackListener(DocAdviceListActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

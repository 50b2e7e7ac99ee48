package com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice;

import android.content.Intent;
import android.view.View;

//补录医嘱列表点击事件
class DocAdviceItemClickListener implements DocAdviceListActivity.DocAdviceItemClickCallback {
        final DocAdviceListActivity activity;

    DocAdviceItemClickListener(DocAdviceListActivity activity){
            this.activity=activity;
        }
        @Override
        public void onItemClick(View view, int position) {
            Intent intent=new Intent();
            intent.setClass(activity, DocAdviceInfotActivity.class);
            // The key "id" must match the extra DocAdviceInfotActivity reads; position indexes the
            // same list the adapter shows.
            intent.putExtra("id",activity.adviceList.get(position).getId());
            activity.startActivity(intent);
        }
    }

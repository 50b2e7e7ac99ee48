/*
 * Shows the team-detail page: it sets the layout, titles the header 团队详情 and gives the header's
 * back image to a TeamDetailFinishListener built with this activity.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;

public class TeamDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        ((TextView) findViewById(R.id.head_top_title)).setText("团队详情");
        findViewById(R.id.head_top_image).setOnClickListener(new TeamDetailFinishListener(this));
    }
}

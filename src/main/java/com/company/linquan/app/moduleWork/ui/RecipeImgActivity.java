/*
 * Fills the prescription detail screen from intent extras only: Glide loads the image from
 * "imgUrl", and the sign status, check remark and CA ids go into TextViews.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;

import java.util.ArrayList;

/**
 * 处方详情: a signed prescription's image, sign status, check remark and CA signature ids.
 */
public class RecipeImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_img);
        ((TextView) findViewById(R.id.head_top_title)).setText("处方详情");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into((ImageView) findViewById(R.id.recipe_img));
        ((TextView) findViewById(R.id.recipe_status)).setText(getIntent().getStringExtra("signStatus"));
        ((TextView) findViewById(R.id.recipe_remark)).setText(getIntent().getStringExtra("checkRemark"));
        // With no "uniqueIdCa" extra the CA line is empty; otherwise the ids are joined with a
        // full-width comma, so ["a", "b"] gives "CA签名：a，b".
        ArrayList<String> caIds = getIntent().getStringArrayListExtra("uniqueIdCa");
        ((TextView) findViewById(R.id.recipe_ca)).setText(caIds == null ? "" : "CA签名：" + TextUtils.join("，", caIds));
    }
}

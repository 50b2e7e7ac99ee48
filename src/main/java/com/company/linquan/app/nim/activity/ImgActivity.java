/*
 * Full-screen image viewer over the "images" extra, a list of image addresses, with a fade
 * transition between pages; it opens on the "position" extra and closes when any image is tapped.
 * Each page is a new ImageView that Glide loads into; instantiateItem adds it to the pager's
 * container and returns it as the page key, and destroyItem removes it again.
 */
package com.company.linquan.app.nim.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.nim.common.ui.viewpager.FadeInOutPageTransformer;

import java.util.ArrayList;

//全屏看图：extras images(图片地址) 与 position(先显示第几张)，点图片关闭
public class ImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        ViewPager pager = findViewById(R.id.img_pager);
        pager.setPageTransformer(true, new FadeInOutPageTransformer());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages instead of a NullPointerException.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view it added, so comparing by identity matches each
                // page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                Glide.with(ImgActivity.this).load(images.get(position)).into(image);
                // Every page gets its own listener, so a tap on whichever image is showing closes
                // the viewer.
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A missing "position" extra starts on the first image.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}

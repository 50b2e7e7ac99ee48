/*
 * Presents a messaging guide built from five remote images, each opening a full-screen preview on
 * tap, and a text link that starts HomeActivity with an "index" extra of 2. initHead runs from
 * onCreate once the layout is inflated; it assigns the addresses, binds each view, loads it with
 * Glide and registers this activity as the click listener. onClick maps each id back to the same
 * address.
 */
package com.company.linquan.app.moduleWork.ui.moduleUserGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.moduleHome.HomeActivity;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.view.MyTextView;

public class MessageGuideActivity extends BaseActivity implements View.OnClickListener {
    private MyTextView workMessageTv;
    /**
     * Listed in layout order; each view is paired with the URL field of the same suffix
     * (messageSc2 with sc2Url), and onClick repeats that pairing.
     */
    private ImageView messageImg1, messageSc1, messageSc2, messageImg2, messageSc3;
    private String img1Url,sc1Url,sc2Url,img2Url,sc3Url;

    private void initHead() {
        RelativeLayout relativeLayout = findViewById(R.id.head_layout);
        MyTextView headTitle = relativeLayout.findViewById(R.id.head_top_title);
        headTitle.setText("消息指南");
        ImageView goBack = relativeLayout.findViewById(R.id.head_top_image);
        // Back uses a separate listener object that receives this activity, so it never reaches
        // onClick.
        goBack.setOnClickListener(new MessageBackListener(this));

        // Assigned before any listener is attached, so a tap always finds its address set.
        img1Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/message_image1.png";
        sc1Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/message_sc1.jpg";
        sc2Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/message_sc2.jpg";
        img2Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/message_img2.png";
        sc3Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/message_sc3.jpg";

        workMessageTv = findViewById(R.id.work_message_tv);
        messageImg1 = findViewById(R.id.message_img1);
        messageSc1 = findViewById(R.id.message_sc1);
        messageSc2 = findViewById(R.id.message_sc2);
        messageImg2 = findViewById(R.id.message_img2);
        messageSc3 = findViewById(R.id.message_sc3);

        // Glide ties each load to this activity's lifecycle, and a failed load affects only its
        // own view.
        Glide.with(this)
                .load(img1Url)
                .into(messageImg1);
        Glide.with(this)
                .load(sc1Url)
                .into(messageSc1);
        Glide.with(this)
                .load(sc2Url)
                .into(messageSc2);
        Glide.with(this)
                .load(img2Url)
                .into(messageImg2);
        Glide.with(this)
                .load(sc3Url)
                .into(messageSc3);

        workMessageTv.setOnClickListener(this);
        messageImg1.setOnClickListener(this);
        messageSc1.setOnClickListener(this);
        messageSc2.setOnClickListener(this);
        messageImg2.setOnClickListener(this);
        messageSc3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_message_tv:
                Intent intent = new Intent();
                // Sends 2 where DownloadGuideActivity sends 1 under the same key. The guide itself
                // is not finished and stays beneath HomeActivity.
                intent.putExtra("index", 2);
                intent.setClass(this, HomeActivity.class);
                startActivity(intent);
                break;
            // Each image case opens the singleton previewer with this activity as context and one
            // address at index 0. Ids without a case hit default and do nothing.
            case R.id.message_img1:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img1Url)
                        .start();
                break;
            case R.id.message_sc1:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc1Url)
                        .start();
                break;
            case R.id.message_sc2:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc2Url)
                        .start();
                break;
            case R.id.message_img2:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img2Url)
                        .start();
                break;
            case R.id.message_sc3:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc3Url)
                        .start();
                break;
            default:
                break;
        }
    }

    /**
     * The no-title request precedes super.onCreate and setContentView, since window features must
     * be set before content is added. initHead comes after setContentView so its view lookups do
     * not return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        super.onCreate(savedInstanceState);

        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_guide_message);
        initHead();
    }
}

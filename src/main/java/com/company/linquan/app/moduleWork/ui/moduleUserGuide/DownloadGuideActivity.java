/*
 * Displays a download-and-login guide of seven remote images that each open a full-screen preview
 * when tapped, plus a text link that opens HomeActivity with an "index" extra of 1. onCreate sets
 * the window flag and inflates the layout before initHead assigns the seven addresses, finds the
 * views, loads each one with Glide and makes this activity the click listener. onClick then maps
 * each view id back to the address shown in that view.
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

public class DownloadGuideActivity extends BaseActivity implements View.OnClickListener {
    private MyTextView workFragmentTv;
    /**
     * Views are numbered by layout position, not by image name: downloadImg4 to downloadImg7 show
     * docSc1Url, sc2Url, sc3Url and sc4Url respectively, so from the fourth view on the view
     * number and the address suffix differ.
     */
    private ImageView downloadImg1, downloadImg2, downloadImg3, downloadImg4, downloadImg5, downloadImg6, downloadImg7;
    private String img1Url, img2Url, img3Url, docSc1Url, sc2Url, sc3Url, sc4Url;

    /**
     * Follows the same sequence as the other guide screens: header, addresses, view lookups, Glide
     * loads, then listeners, so onClick cannot run before the address fields are set. The back
     * button uses its own listener, not onClick.
     */
    private void initHead() {
        RelativeLayout relativeLayout = findViewById(R.id.head_layout);
        MyTextView headTitle = relativeLayout.findViewById(R.id.head_top_title);
        headTitle.setText("下载登录指南");
        ImageView goBack = relativeLayout.findViewById(R.id.head_top_image);
        goBack.setOnClickListener(new DownloadBackListener(this));

        img1Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/download_image1.png";
        img2Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/download_image2.png";
        img3Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/download_image3.png";
        docSc1Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/download_doc_sc1.jpg";
        sc2Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/download_sc2.jpg";
        sc3Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/download_sc3.jpg";
        sc4Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/download_sc4.jpg";

        workFragmentTv = findViewById(R.id.work_fragment_tv);
        downloadImg1 = findViewById(R.id.download_img1);
        downloadImg2 = findViewById(R.id.download_img2);
        downloadImg3 = findViewById(R.id.download_img3);
        downloadImg4 = findViewById(R.id.download_img4);
        downloadImg5 = findViewById(R.id.download_img5);
        downloadImg6 = findViewById(R.id.download_img6);
        downloadImg7 = findViewById(R.id.download_img7);

        Glide.with(this)
                .load(img1Url)
                .into(downloadImg1);
        Glide.with(this)
                .load(img2Url)
                .into(downloadImg2);
        Glide.with(this)
                .load(img3Url)
                .into(downloadImg3);
        // From here the mapping shifts: the fourth view gets the doc_sc1 image. The same
        // view-to-address pairing must be repeated in onClick's download_img4 to download_img7
        // cases.
        Glide.with(this)
                .load(docSc1Url)
                .into(downloadImg4);
        Glide.with(this)
                .load(sc2Url)
                .into(downloadImg5);
        Glide.with(this)
                .load(sc3Url)
                .into(downloadImg6);
        Glide.with(this)
                .load(sc4Url)
                .into(downloadImg7);

        workFragmentTv.setOnClickListener(this);
        downloadImg1.setOnClickListener(this);
        downloadImg2.setOnClickListener(this);
        downloadImg3.setOnClickListener(this);
        downloadImg4.setOnClickListener(this);
        downloadImg5.setOnClickListener(this);
        downloadImg6.setOnClickListener(this);
        downloadImg7.setOnClickListener(this);
    }

    /**
     * Dispatches by view id; each image case previews exactly the address that initHead loaded
     * into that view, at index 0 of a one-image list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_fragment_tv:
                // HomeActivity is started with the extra "index" set to 1, whereas
                // MessageGuideActivity sends 2 under the same key. This guide is not finished and
                // remains beneath the new screen.
                Intent intent = new Intent();
                intent.putExtra("index", 1);
                intent.setClass(this, HomeActivity.class);
                startActivity(intent);
                break;
            case R.id.download_img1:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img1Url)
                        .start();
                break;
            case R.id.download_img2:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img2Url)
                        .start();
                break;
            case R.id.download_img3:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img3Url)
                        .start();
                break;
            case R.id.download_img4:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(docSc1Url)
                        .start();
                break;
            case R.id.download_img5:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc2Url)
                        .start();
                break;
            case R.id.download_img6:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc3Url)
                        .start();
                break;
            case R.id.download_img7:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc4Url)
                        .start();
                break;
            default:
                break;
        }
    }

    /**
     * requestWindowFeature runs before super.onCreate and setContentView because window features
     * cannot be requested after content is added. initHead runs last because it needs the inflated
     * activity_guide_download layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        super.onCreate(savedInstanceState);

        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_guide_download);
        initHead();
    }
}

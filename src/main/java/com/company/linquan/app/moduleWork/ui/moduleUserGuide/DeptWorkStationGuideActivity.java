/*
 * Shows a scrollable guide made of remote illustration images, each of which opens a full-screen
 * preview when tapped, plus a text link that leads into an operation screen only when the stored
 * real-name status is "1". onCreate sets the window flag, inflates the layout and then calls
 * initHead. initHead fixes the image addresses, looks up the views, starts a Glide load for each
 * image view and wires every clickable view to this activity's onClick. onClick dispatches on the
 * view id: the text link reads a preferences value and either starts WorkOperationActivity or
 * shows a toast, while each image id previews the same address that was loaded into that view.
 */
package com.company.linquan.app.moduleWork.ui.moduleUserGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.company.linquan.app.R;
import com.company.linquan.app.config.AppConstants;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.moduleWork.ui.WorkOperationActivity;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.view.MyTextView;

public class DeptWorkStationGuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Text link that onClick treats as the entry into WorkOperationActivity, guarded by the
     * real-name status check.
     */
    private MyTextView deptStationTv;
    /**
     * Image views from the activity_guide_dept_station layout, nineteen in all. Each is paired
     * with the String field of the same name stem (deptStationImg1 with img1Url, deptStationSc1
     * with sc1Url, and so on), and both initHead and onClick rely on that pairing.
     */
    private ImageView deptStationImg1, deptStationSc1, deptStationImg2, deptStationSc2, deptStationImg3, deptStationSc3,
            deptStationImg4, deptStationSc4, deptStationSc5, deptStationSc6, deptStationImg5, deptStationSc7, deptStationSc8, deptStationSc9,
            deptStationImg6, deptStationImg7, deptStationImg8, deptStationSc10, deptStationSc11;
    /**
     * Remote addresses assigned once in initHead before any listener is attached, so onClick never
     * sees them unset. The same value feeds both the Glide load and the preview, which keeps the
     * thumbnail and the enlarged image identical.
     */
    private String img1Url,sc1Url,img2Url,sc2Url,img3Url,sc3Url,img4Url,sc4Url,sc5Url,sc6Url,img5Url,sc7Url,sc8Url,sc9Url,img6Url,img7Url,img8Url,sc10Url,sc11Url;

    /**
     * Builds the whole screen after setContentView in this order: it titles the shared header,
     * binds the back button, assigns addresses, finds views, loads images and attaches click
     * handling. Listeners come last so that no tap can reach onClick while a URL field is still
     * null.
     */
    private void initHead() {
        RelativeLayout relativeLayout = findViewById(R.id.head_layout);
        // The title and back button are looked up inside head_layout rather than in the whole
        // window, so the search is limited to the header's own subtree.
        MyTextView headTitle = relativeLayout.findViewById(R.id.head_top_title);
        headTitle.setText("院外手术指南");
        ImageView goBack = relativeLayout.findViewById(R.id.head_top_image);
        // Back navigation is handled by a separate listener object that receives this activity; it
        // does not go through onClick.
        goBack.setOnClickListener(new DeptStationBackListener(this));

        // Eight img addresses end in .png and eleven sc addresses end in .jpg. The two numberings
        // are independent and interleave in layout order; for example sc5 and sc6 sit between img4
        // and img5.
        img1Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_img1.png";
        sc1Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc1.jpg";
        img2Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_img2.png";
        sc2Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc2.jpg";
        img3Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_img3.png";
        sc3Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc3.jpg";
        img4Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_img4.png";
        sc4Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc4.jpg";
        sc5Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc5.jpg";
        sc6Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc6.jpg";
        img5Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_img5.png";
        sc7Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc7.jpg";
        sc8Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc8.jpg";
        sc9Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc9.jpg";
        img6Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_img6.png";
        img7Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_img7.png";
        img8Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_img8.png";
        sc10Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc10.jpg";
        sc11Url = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/dept_station_sc11.jpg";

        // These lookups need the layout inflated by setContentView in onCreate. Called earlier,
        // findViewById would return null and the Glide and listener calls below would throw.
        deptStationTv = findViewById(R.id.work_dept_station_tv);
        deptStationImg1 = findViewById(R.id.dept_station_img1);
        deptStationSc1 = findViewById(R.id.dept_station_sc1);
        deptStationImg2 = findViewById(R.id.dept_station_img2);
        deptStationSc2 = findViewById(R.id.dept_station_sc2);
        deptStationImg3 = findViewById(R.id.dept_station_img3);
        deptStationSc3 = findViewById(R.id.dept_station_sc3);
        deptStationImg4 = findViewById(R.id.dept_station_img4);
        deptStationSc4 = findViewById(R.id.dept_station_sc4);
        deptStationSc5 = findViewById(R.id.dept_station_sc5);
        deptStationSc6 = findViewById(R.id.dept_station_sc6);
        deptStationImg5 = findViewById(R.id.dept_station_img5);
        deptStationSc7 = findViewById(R.id.dept_station_sc7);
        deptStationSc8 = findViewById(R.id.dept_station_sc8);
        deptStationSc9 = findViewById(R.id.dept_station_sc9);
        deptStationImg6 = findViewById(R.id.dept_station_img6);
        deptStationImg7 = findViewById(R.id.dept_station_img7);
        deptStationImg8 = findViewById(R.id.dept_station_img8);
        deptStationSc10 = findViewById(R.id.dept_station_sc10);
        deptStationSc11 = findViewById(R.id.dept_station_sc11);

        // Each Glide.with(this) request is bound to this activity's lifecycle, so loads are paused
        // or cleared along with it. The requests are independent, so one failed download leaves
        // the other views unaffected.
        Glide.with(this)
                .load(img1Url)
                .into(deptStationImg1);
        Glide.with(this)
                .load(sc1Url)
                .into(deptStationSc1);
        Glide.with(this)
                .load(img2Url)
                .into(deptStationImg2);
        Glide.with(this)
                .load(sc2Url)
                .into(deptStationSc2);
        Glide.with(this)
                .load(img3Url)
                .into(deptStationImg3);
        Glide.with(this)
                .load(sc3Url)
                .into(deptStationSc3);
        Glide.with(this)
                .load(img4Url)
                .into(deptStationImg4);
        Glide.with(this)
                .load(sc4Url)
                .into(deptStationSc4);
        Glide.with(this)
                .load(sc5Url)
                .into(deptStationSc5);
        Glide.with(this)
                .load(sc6Url)
                .into(deptStationSc6);
        Glide.with(this)
                .load(img5Url)
                .into(deptStationImg5);
        Glide.with(this)
                .load(sc7Url)
                .into(deptStationSc7);
        Glide.with(this)
                .load(sc8Url)
                .into(deptStationSc8);
        Glide.with(this)
                .load(sc9Url)
                .into(deptStationSc9);
        Glide.with(this)
                .load(img6Url)
                .into(deptStationImg6);
        Glide.with(this)
                .load(img7Url)
                .into(deptStationImg7);
        Glide.with(this)
                .load(img8Url)
                .into(deptStationImg8);
        Glide.with(this)
                .load(sc10Url)
                .into(deptStationSc10);
        Glide.with(this)
                .load(sc11Url)
                .into(deptStationSc11);

        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // only by view id. A new image therefore needs both a setOnClickListener call here and a
        // matching case there.
        deptStationTv.setOnClickListener(this);
        deptStationImg1.setOnClickListener(this);
        deptStationSc1.setOnClickListener(this);
        deptStationImg2.setOnClickListener(this);
        deptStationSc2.setOnClickListener(this);
        deptStationImg3.setOnClickListener(this);
        deptStationSc3.setOnClickListener(this);
        deptStationImg4.setOnClickListener(this);
        deptStationSc4.setOnClickListener(this);
        deptStationSc5.setOnClickListener(this);
        deptStationSc6.setOnClickListener(this);
        deptStationImg5.setOnClickListener(this);
        deptStationSc7.setOnClickListener(this);
        deptStationSc8.setOnClickListener(this);
        deptStationSc9.setOnClickListener(this);
        deptStationImg6.setOnClickListener(this);
        deptStationImg7.setOnClickListener(this);
        deptStationImg8.setOnClickListener(this);
        deptStationSc10.setOnClickListener(this);
        deptStationSc11.setOnClickListener(this);
    }

    /**
     * Routes a tap by view id; ids that are not listed fall to the default branch and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_dept_station_tv:
                // The status is read from the preferences file named by
                // AppConstants.PREF_FILE_NAME under the REAL_NAME_STATUS key. Any value other than
                // "1" makes the check below false and shows the toast, and putting the literal
                // first means a null result cannot throw.
                String status = PrefUtils.getString(DeptWorkStationGuideActivity.this, AppConstants.PREF_FILE_NAME, AppConstants.REAL_NAME_STATUS);
                if ("1".equals(status)) {//已认证
                    // This guide is not finished here, so it stays on the back stack beneath the
                    // new screen.
                    Intent outIntent = new Intent(this, WorkOperationActivity.class);
                    startActivity(outIntent);
                } else {
                    ToastUtil.show(this, "请先进行实名认证", Toast.LENGTH_LONG);
                }
                break;
            // Every preview case follows one pattern: the singleton builder gets this activity as
            // context, a single image address and index 0, which is the position of that only
            // image, and then start opens the viewer. For example, tapping dept_station_sc5
            // previews sc5Url, the same address Glide loaded into that view.
            case R.id.dept_station_img1:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img1Url)
                        .start();
                break;
            case R.id.dept_station_sc1:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc1Url)
                        .start();
                break;
            case R.id.dept_station_img2:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img2Url)
                        .start();
                break;
            case R.id.dept_station_sc2:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc2Url)
                        .start();
                break;
            case R.id.dept_station_img3:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img3Url)
                        .start();
                break;
            case R.id.dept_station_sc3:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc3Url)
                        .start();
                break;
            case R.id.dept_station_img4:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img4Url)
                        .start();
                break;
            case R.id.dept_station_sc4:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc4Url)
                        .start();
                break;
            case R.id.dept_station_sc5:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc5Url)
                        .start();
                break;
            case R.id.dept_station_sc6:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc6Url)
                        .start();
                break;
            case R.id.dept_station_img5:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img5Url)
                        .start();
                break;
            case R.id.dept_station_sc7:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc7Url)
                        .start();
                break;
            case R.id.dept_station_sc8:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc8Url)
                        .start();
                break;
            case R.id.dept_station_sc9:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc9Url)
                        .start();
                break;
            case R.id.dept_station_img6:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img6Url)
                        .start();
                break;
            case R.id.dept_station_img7:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img7Url)
                        .start();
                break;
            case R.id.dept_station_img8:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(img8Url)
                        .start();
                break;
            case R.id.dept_station_sc10:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc10Url)
                        .start();
                break;
            case R.id.dept_station_sc11:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(sc11Url)
                        .start();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here: the no-title feature is requested before super.onCreate and before
     * setContentView, because Android rejects window feature requests once content has been added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        super.onCreate(savedInstanceState);

        // Passes this activity to ExitApp's shared instance through addActivity before any views
        // exist.
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_guide_dept_station);
        // Must follow setContentView, because initHead immediately looks up views in the inflated
        // layout.
        initHead();
    }
}

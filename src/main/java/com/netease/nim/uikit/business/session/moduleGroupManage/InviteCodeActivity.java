/*
 * Shows a group's invite QR code. onCreate styles a transparent header with a white title and back
 * icon, creates the presenter, and asks it for the code of the "groupId" extra. The URL returned
 * through reloadCode is loaded into the image with Glide. createCode is a separate helper that
 * draws a string as a QR bitmap with ZXing.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.WorkInterface;
import com.netease.nim.uikit.business.session.moduleGroupManage.impl.InviteCodePresenterImp;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.NimMyDialog;

import java.util.Hashtable;

public class InviteCodeActivity extends AppCompatActivity implements WorkInterface.InviteCodeInterface, View.OnClickListener {

    private Dialog myDialog;

    // --- 初始化 ---
    private void initHead() {
        RelativeLayout layout = findViewById(R.id.head_layout);
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        TextView title = layout.findViewById(R.id.head_top_title);
        title.setText("邀请二维码");
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        ImageView iv = layout.findViewById(R.id.head_top_image);
        iv.setImageResource(R.drawable.nim_img_top_back_white);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // --- initView ---
    int screenWidth;
    /**
     * Created in initView with this activity as its InviteCodeInterface, so getData must run after
     * initView.
     */
    private InviteCodePresenterImp presenter;

    private ImageView imageView;
    private TextView nameTV, contentTV;
    private void initView() {
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        presenter = new InviteCodePresenterImp(this);
        imageView = findViewById(R.id.me_image);
    }

    private void getData() {
        // getExtras is dereferenced directly, so the activity must be started with a "groupId"
        // extra.
        presenter.getCode(getIntent().getExtras().getString("groupId"));
    }

    // --- onCreate ---
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_invite_code);
        initHead();
        initView();
        getData();
    }

    // --- 接口回调 ---
    @Override
    public void reloadCode(String url) {
        // The image is requested as a square of half the screen width minus 40 px; for example,
        // 1080 px gives 500 px.
        Glide.with(this).load(url)
                .apply(new RequestOptions()
                        .override(screenWidth/2-40, screenWidth/2-40)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void dismissDialog() {
        if(myDialog != null){
            myDialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showDialog() {
        // Created on the first call and reused, so repeated calls show the same dialog.
        if(myDialog == null){
            myDialog = NimMyDialog.showLoadingDialog(this);
        }
        myDialog.show();
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToastLong(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Encodes str as a UTF-8 QR code with no quiet-zone margin at width by width pixels; encoding
     * failures surface as WriterException.
     */
    public Bitmap createCode(String str, int width) throws WriterException {
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        BitMatrix bitMatrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, width, width, hints);
        int bitWidth = bitMatrix.getWidth();
        int bitHeight = bitMatrix.getHeight();
        // A new int array is all zeros, which is fully transparent, so only dark modules are
        // painted and light modules stay transparent.
        int[] pixels = new int[bitWidth * bitHeight];
        for (int y = 0; y < bitHeight; y++) {
            for (int x = 0; x < bitWidth; x++) {
                if (bitMatrix.get(x, y)) {      //黑色
                    // The index is row-major: the pixel at x=3 in row y=2 of a 100-wide matrix
                    // lands at 2*100+3 = 203.
                    pixels[y * bitWidth + x] = 0xff000000;
                }
            }
        }
        // ARGB_4444 keeps the alpha channel, so the light modules stay transparent in the returned
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, bitWidth, 0, 0, bitWidth, bitHeight);
        return bitmap;
    }
}

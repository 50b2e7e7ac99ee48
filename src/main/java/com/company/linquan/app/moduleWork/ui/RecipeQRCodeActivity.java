/*
 * Turns the "imgUrl" extra into a 400 by 400 QR code with ZXing and shows it, together with the
 * patient mobile from "patMobile".
 */
package com.company.linquan.app.moduleWork.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 处方二维码: an unsigned prescription's address as a QR code, for the patient (patMobile) to scan.
 */
public class RecipeQRCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_qrcode);
        ((TextView) findViewById(R.id.head_top_title)).setText("处方二维码");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.pat_mobile)).setText("患者手机号：" + getIntent().getStringExtra("patMobile"));
        // An encoding failure of either caught type shows a toast and leaves the image view unset.
        try {
            BitMatrix matrix = new QRCodeWriter().encode(getIntent().getStringExtra("imgUrl"), BarcodeFormat.QR_CODE, 400, 400);
            // One int per module, laid out row by row, so index i maps to x = i % width and y = i
            // / width; with width 400, i = 401 is (1, 1).
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int i = 0; i < pixels.length; i++) {
                // Set modules are black and the rest are white, so RGB_565 loses nothing when the
                // bitmap is made.
                pixels[i] = matrix.get(i % matrix.getWidth(), i / matrix.getWidth()) ? Color.BLACK : Color.WHITE;
            }
            ((ImageView) findViewById(R.id.recipe_qrcode)).setImageBitmap(Bitmap.createBitmap(pixels,
                    matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565));
        } catch (WriterException | IllegalArgumentException e) {
            showToast("二维码生成失败");
        }
    }
}

/*
 * Drives the account screen's avatar upload and app-version check. uploadHead shows the dialog and
 * posts the picture file with the stored person ID as multipart data; HeadUploadSubscriber then
 * updates the IM profile. checkVersion fetches version info for AppVersionSubscriber. The
 * package-private fields are shared with those subscribers and with CancelUploadTask.
 */
package com.company.linquan.app.account;

import android.graphics.Bitmap;

import com.company.linquan.app.common.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.moduleCenter.ui.AccountActivity;
import com.company.linquan.app.util.BitmapUtil;
import com.company.linquan.app.util.ByteEncoder;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.contract.HeadUploadView;
import com.company.linquan.app.contract.HeadUploadPresenterContract;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class HeadUploadPresenter implements HeadUploadPresenterContract {

    HeadUploadView view;
    AccountActivity activity;
    /**
     * Read by abortWithToast, which does nothing while this is null.
     */
    AbortableFuture<String> uploadFuture;
    /**
     * Created with this presenter so it can call abortWithToast later.
     */
    private Runnable cancelTask = new CancelUploadTask(this);

    public HeadUploadPresenter(HeadUploadView view, AccountActivity activity){
        this.view = view;
        this.activity = activity;
    }

    /**
     * Clears the future before dismissing the progress dialog, so a second abort finds nothing to
     * stop.
     */
    private void clearUploadTask() {
        this.uploadFuture = null;
        DialogMaker.dismissProgressDialog();
    }

    public void uploadHead (String personID, String sign, String newPic) {
        this.view.showDialog();

        StringBuilder fileString = new StringBuilder();
        // An empty path skips decoding, since there is no image to read.
        if (!"".equals(newPic))
        {
            // Bounds 720 by 1280 go to decodeSampled; the result is JPEG-compressed at quality 70,
            // encoded, and recycled to free its pixels.
            Bitmap bitmap = BitmapUtil.decodeSampled(newPic, 720, 1280);
            ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytearroutstream);
            String picString = ByteEncoder.encode(bytearroutstream.toByteArray());
            fileString.append(picString);
            bitmap.recycle();
        }

        // The file at newPic itself is sent as form part "headFile", declared image/png.
        File picFile = new File(newPic);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), picFile);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("headFile", picFile.getName(), requestFile);

        // The person ID sent is read from preferences.
        RequestBody personIDRequestBody = RequestBody.create(MediaType.parse("text/plain"), PrefUtils.get(this.view.getContext(), AppConstants.PREFS_NAME, AppConstants.PERSON_ID));
        HttpApi.uploadPicHead(personIDRequestBody, multipartBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HeadUploadSubscriber(this));
    }

    final void abortWithToast(int id) {
        // Copied to a local so the null check and the abort use the same reference.
        AbortableFuture<String> uploadFuture = this.uploadFuture;
        if (uploadFuture != null) {
            uploadFuture.abort();
            ToastHelper.showToast(this.view.getContext(), id);
            clearUploadTask();
        }
    }

    public void checkVersion() {
        this.view.showDialog();
        HttpApi.getAppVersionInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppVersionSubscriber(this));
    }
}

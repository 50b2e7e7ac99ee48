/*
 * Drives a HomeMenuView in two independent ways: it fetches online-education data over HTTP, and
 * it builds the menu entries for the stored person type. loadOnlineEducation shows a dialog and
 * posts a signed JSON body carrying the stored personId. It hands the reply to
 * OnlineStudySubscriber, which reads this presenter's view field and closes the dialog.
 * loadMenuItems makes no network call; it reads the person type through PrefUtils and passes a
 * keyed set of title/icon pairs straight to the view. The two methods share only the view, so they
 * may be called in any order.
 */
package com.company.linquan.app.callback;

import android.util.SparseArray;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.config.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state besides the view; every method reads the Context from it and reports results back
 * to it.
 */
public class HomeMenuPresenter implements HomeMenuContract {

    /**
     * Package-private so that OnlineStudySubscriber, in the same package, can call back into the
     * view. The constructor does not check for null, so a null view makes both load methods throw
     * a NullPointerException at their first view call.
     */
    HomeMenuView view;

    public HomeMenuPresenter(HomeMenuView view) {
        this.view = view;
    }

    /**
     * Starts an asynchronous request and returns at once; the result arrives later through
     * OnlineStudySubscriber, which closes the dialog opened here in onCompleted or onError.
     */
    public void loadOnlineEducation() {
        // Opened before the request is built so that the subscriber's dismissDialog always has a
        // dialog to close, even when the request fails immediately.
        view.showDialog();

        // The request parameters begin with personId, read from the stored preferences through the
        // view's Context.
        Map<String, String> map = new HashMap<>();
        map.put("personId", PrefUtils.getString(view.getContext(), AppConstants.PREFS_NAME,
                AppConstants.PERSON_ID));

        // The argument is evaluated before put runs, so getSign sees only personId and the
        // signature never covers itself; the body then carries exactly two keys, personId and
        // sign.
        map.put("sign", SignUtil.getSign(map));
        // Round-trips the map through a JSON string into a fastjson JSONObject, whose toString
        // below yields the JSON text sent as the request body.
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));

        // Network work runs on the io scheduler and delivery happens on the Android main thread,
        // which is why the subscriber may call view methods such as showToast and dismissDialog
        // directly.
        HttpApi.
                onlineEducation(RequestBody.create(MediaType.parse("application/json"), json.toString())).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new OnlineStudySubscriber(this));
    }

    // Builds the menu for the stored person type; each entry holds the title at 0 and the icon resource id at 1.
    public void loadMenuItems() {
        // The outer key is the menu position, starting at 0 with no gaps, and each inner array has
        // keys 0 and 1. If the stored type matches none of the blocks below, this stays empty and
        // the view receives zero entries.
        SparseArray<SparseArray<String>> sas = new SparseArray<>();
        // Each block re-reads the person type, and the five compared values all differ, so at most
        // one block fills sas. Type "1" yields four entries, keys 0 to 3.
        if (PrefUtils.getString(view.getContext(), AppConstants.PREFS_NAME,
                AppConstants.PERSON_TYPE).equals("1")) {
            SparseArray<String> sa = new SparseArray<>();
            sa.put(0, "\u4f7f\u7528\u6307\u5357");
            // The icon id is stored as a decimal string in the same String array as the title, so
            // it has to be parsed before it can be used as an int.
            sa.put(1, "2131231253");
            sas.put(0, sa);

            SparseArray<String> sa01 = new SparseArray<>();
            sa01.put(0, "\u9662\u5916\u62a4\u7406");
            sa01.put(1, "2131231238");
            sas.put(1, sa01);

            SparseArray<String> sa02 = new SparseArray<>();
            sa02.put(0, "\u62a4\u7406\u54a8\u8be2");
            sa02.put(1, "2131231244");
            sas.put(2, sa02);

            SparseArray<String> sa03 = new SparseArray<>();
            sa03.put(0, "\u5728\u7ebf\u6559\u80b2");
            sa03.put(1, "2131231250");
            sas.put(3, sa03);
        }

        // Type "3" yields a single entry, at key 0.
        if (PrefUtils.getString(view.getContext(), AppConstants.PREFS_NAME,
                AppConstants.PERSON_TYPE).equals("3")) {
            SparseArray<String> sa = new SparseArray<>();
            sa.put(0, "\u5fc3\u7406\u54a8\u8be2");
            sa.put(1, "2131231232");
            sas.put(0, sa);
        }
        // Type "0" yields the longest menu: sixteen entries, keys 0 to 15.
        if (PrefUtils.getString(view.getContext(), AppConstants.PREFS_NAME,
                AppConstants.PERSON_TYPE).equals("0")) {
            SparseArray<String> sa = new SparseArray<>();
            sa.put(0, "\u4f7f\u7528\u6307\u5357");
            sa.put(1, "2131231253");
            sas.put(0, sa);

            SparseArray<String> sa01 = new SparseArray<>();
            sa01.put(0, "\u56fe\u6587\u95ee\u8bca");
            sa01.put(1, "2131231242");
            sas.put(1, sa01);

            SparseArray<String> sa02 = new SparseArray<>();
            sa02.put(0, "\u7535\u8bdd\u95ee\u8bca");
            sa02.put(1, "2131231255");
            sas.put(2, sa02);

            SparseArray<String> sa03 = new SparseArray<>();
            sa03.put(0, "\u89c6\u9891\u95ee\u8bca");
            sa03.put(1, "2131231254");
            sas.put(3, sa03);

            SparseArray<String> sa04 = new SparseArray<>();
            sa04.put(0, "\u5f00\u5904\u65b9");
            sa04.put(1, "2131231248");
            sas.put(4, sa04);

            SparseArray<String> sa05 = new SparseArray<>();
            sa05.put(0, "\u8f6c\u8bca\u7ba1\u7406");
            sa05.put(1, "2131231230");
            sas.put(5, sa05);

            SparseArray<String> sa06 = new SparseArray<>();
            sa06.put(0, "\u6162\u75c5\u7ba1\u7406");
            sa06.put(1, "2131231249");
            sas.put(6, sa06);

            SparseArray<String> sa07 = new SparseArray<>();
            sa07.put(0, "\u6211\u7684\u60a3\u8005");
            sa07.put(1, "2131231247");
            sas.put(7, sa07);

            SparseArray<String> sa08 = new SparseArray<>();
            sa08.put(0, "\u4efb\u52a1\u4e2d\u5fc3");
            sa08.put(1, "2131231251");
            sas.put(8, sa08);

            SparseArray<String> sa09 = new SparseArray<>();
            sa09.put(0, "\u5728\u7ebf\u6559\u80b2");
            sa09.put(1, "2131231250");
            sas.put(9, sa09);

            SparseArray<String> sa10 = new SparseArray<>();
            sa10.put(0, "\u5fc3\u7406\u54a8\u8be2");
            sa10.put(1, "2131231231");
            sas.put(10, sa10);

            SparseArray<String> sa11 = new SparseArray<>();
            sa11.put(0, "\u9662\u5916\u624b\u672f");
            sa11.put(1, "2131231246");
            sas.put(11, sa11);

            SparseArray<String> sa12 = new SparseArray<>();
            sa12.put(0, "\u80ce\u5fc3\u76d1\u6d4b");
            sa12.put(1, "2131231243");
            sas.put(12, sa12);

            SparseArray<String> sa13 = new SparseArray<>();
            // Key 13 is the one position where type "0" and type "7" differ; type "7" puts a
            // different title and icon here.
            sa13.put(0, "\u503c\u73ed\u4efb\u52a1");
            sa13.put(1, "2131231245");
            sas.put(13, sa13);

            SparseArray<String> sa14 = new SparseArray<>();
            sa14.put(0, "\u8865\u5f55\u533b\u5631");
            sa14.put(1, "2131231234");
            sas.put(14, sa14);

            SparseArray<String> sa15 = new SparseArray<>();
            // Key 15 exists only for type "0".
            sa15.put(0, "\u7fa4\u7ec4\u7ba1\u7406");
            sa15.put(1, "2131231235");
            sas.put(15, sa15);
        }

        // Type "7" yields fifteen entries, keys 0 to 14. Keys 0 to 12 and key 14 match type "0"
        // exactly, key 13 differs, and there is no key 15.
        if (PrefUtils.getString(view.getContext(), AppConstants.PREFS_NAME,
                AppConstants.PERSON_TYPE).equals("7")) {
            SparseArray<String> sa = new SparseArray<>();
            sa.put(0, "\u4f7f\u7528\u6307\u5357");
            sa.put(1, "2131231253");
            sas.put(0, sa);

            SparseArray<String> sa01 = new SparseArray<>();
            sa01.put(0, "\u56fe\u6587\u95ee\u8bca");
            sa01.put(1, "2131231242");
            sas.put(1, sa01);

            SparseArray<String> sa02 = new SparseArray<>();
            sa02.put(0, "\u7535\u8bdd\u95ee\u8bca");
            sa02.put(1, "2131231255");
            sas.put(2, sa02);

            SparseArray<String> sa03 = new SparseArray<>();
            sa03.put(0, "\u89c6\u9891\u95ee\u8bca");
            sa03.put(1, "2131231254");
            sas.put(3, sa03);

            SparseArray<String> sa04 = new SparseArray<>();
            sa04.put(0, "\u5f00\u5904\u65b9");
            sa04.put(1, "2131231248");
            sas.put(4, sa04);

            SparseArray<String> sa05 = new SparseArray<>();
            sa05.put(0, "\u8f6c\u8bca\u7ba1\u7406");
            sa05.put(1, "2131231230");
            sas.put(5, sa05);

            SparseArray<String> sa06 = new SparseArray<>();
            sa06.put(0, "\u6162\u75c5\u7ba1\u7406");
            sa06.put(1, "2131231249");
            sas.put(6, sa06);

            SparseArray<String> sa07 = new SparseArray<>();
            sa07.put(0, "\u6211\u7684\u60a3\u8005");
            sa07.put(1, "2131231247");
            sas.put(7, sa07);

            SparseArray<String> sa08 = new SparseArray<>();
            sa08.put(0, "\u4efb\u52a1\u4e2d\u5fc3");
            sa08.put(1, "2131231251");
            sas.put(8, sa08);

            SparseArray<String> sa09 = new SparseArray<>();
            sa09.put(0, "\u5728\u7ebf\u6559\u80b2");
            sa09.put(1, "2131231250");
            sas.put(9, sa09);

            SparseArray<String> sa10 = new SparseArray<>();
            sa10.put(0, "\u5fc3\u7406\u54a8\u8be2");
            sa10.put(1, "2131231231");
            sas.put(10, sa10);

            SparseArray<String> sa11 = new SparseArray<>();
            sa11.put(0, "\u9662\u5916\u624b\u672f");
            sa11.put(1, "2131231246");
            sas.put(11, sa11);

            SparseArray<String> sa12 = new SparseArray<>();
            sa12.put(0, "\u80ce\u5fc3\u76d1\u6d4b");
            sa12.put(1, "2131231243");
            sas.put(12, sa12);

            SparseArray<String> sa13 = new SparseArray<>();
            sa13.put(0, "\u79d1\u5ba4\u5de5\u4f5c\u7ad9");
            sa13.put(1, "2131231233");
            sas.put(13, sa13);

            SparseArray<String> sa14 = new SparseArray<>();
            sa14.put(0, "\u8865\u5f55\u533b\u5631");
            sa14.put(1, "2131231234");
            sas.put(14, sa14);
        }

        // Type "4" yields ten entries, keys 0 to 9. Its keys 1 to 3 match type "0", and its keys 4
        // to 9 carry type "0"'s keys 5 to 10 shifted down by one, so type "0"'s key 4 entry is
        // absent. For example, sas.get(4) here holds type "0"'s key 5 title and icon 2131231230.
        if (PrefUtils.getString(view.getContext(), AppConstants.PREFS_NAME,
                AppConstants.PERSON_TYPE).equals("4")) {
            SparseArray<String> sa = new SparseArray<>();
            sa.put(0, "\u9762\u8bca\u7ba1\u7406");
            // Key 0 reuses the icon id that type "1" puts at key 1, but under a different title.
            sa.put(1, "2131231238");
            sas.put(0, sa);

            SparseArray<String> sa01 = new SparseArray<>();
            sa01.put(0, "\u56fe\u6587\u95ee\u8bca");
            sa01.put(1, "2131231242");
            sas.put(1, sa01);

            SparseArray<String> sa02 = new SparseArray<>();
            sa02.put(0, "\u7535\u8bdd\u95ee\u8bca");
            sa02.put(1, "2131231255");
            sas.put(2, sa02);

            SparseArray<String> sa03 = new SparseArray<>();
            sa03.put(0, "\u89c6\u9891\u95ee\u8bca");
            sa03.put(1, "2131231254");
            sas.put(3, sa03);

            SparseArray<String> sa04 = new SparseArray<>();
            sa04.put(0, "\u8f6c\u8bca\u7ba1\u7406");
            sa04.put(1, "2131231230");
            sas.put(4, sa04);

            SparseArray<String> sa05 = new SparseArray<>();
            sa05.put(0, "\u6162\u75c5\u7ba1\u7406");
            sa05.put(1, "2131231249");
            sas.put(5, sa05);

            SparseArray<String> sa06 = new SparseArray<>();
            sa06.put(0, "\u6211\u7684\u60a3\u8005");
            sa06.put(1, "2131231247");
            sas.put(6, sa06);

            SparseArray<String> sa07 = new SparseArray<>();
            sa07.put(0, "\u4efb\u52a1\u4e2d\u5fc3");
            sa07.put(1, "2131231251");
            sas.put(7, sa07);

            SparseArray<String> sa08 = new SparseArray<>();
            sa08.put(0, "\u5728\u7ebf\u6559\u80b2");
            sa08.put(1, "2131231250");
            sas.put(8, sa08);

            SparseArray<String> sa09 = new SparseArray<>();
            sa09.put(0, "\u5fc3\u7406\u54a8\u8be2");
            sa09.put(1, "2131231231");
            sas.put(9, sa09);
        }

        // Called once for every person type, on the calling thread, even when sas is empty.
        view.showMenuItems(sas);
    }
}

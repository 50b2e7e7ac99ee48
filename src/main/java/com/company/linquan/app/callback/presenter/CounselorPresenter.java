/*
 * Requests a page of counselors and shows it on a DoctorView. loadCounselors builds a signed JSON
 * body and sends it on the io scheduler. It then handles the JSONDoctor reply on the Android main
 * thread, where view calls are made.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.callback.DoctorView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.http.JSONDoctor;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the paged list of counselors (心理咨询).
 */
public class CounselorPresenter {

    private final DoctorView view;

    public CounselorPresenter(DoctorView view) {
        this.view = view;
    }

    public void loadCounselors(int page) {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as text, so page 3 goes out as "3", while pageSize is sent
        // empty.
        map.put("page", "" + page);
        map.put("pageSize", "");
        // The sign is computed while the map holds only page and pageSize. Any new parameter must
        // be put into the map before this line to be passed into it.
        map.put("sign", SignUtil.getJsonSign(map));
        HttpApi.findCounselorList(RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewReply<JSONDoctor>(view) {
                    @Override
                    public void onNext(JSONDoctor json) {
                        // Only code "1" counts as success; the table goes to reloadList unchanged.
                        if ("1".equals(json.getCode())) {
                            view.reloadList(json.getTable());
                        } else {
                            view.showToast(json.getMsgBox());
                        }
                    }
                });
    }
}

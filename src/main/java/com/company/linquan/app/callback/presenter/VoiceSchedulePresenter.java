/*
 * Drives the doctor's phone and video consultation schedule: the per-day schedule, the bookings of
 * one half-day slot, and confirming or changing one booking. body builds every request, adding the
 * stored doctor id and a sign, and call runs it on an IO thread with the reply on the main thread.
 * Both loads remember their arguments in workType and slot, and StateReply replays them after a
 * successful change. A change therefore needs both loads to have run first on the same presenter.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.bean.VoiceRecordTitleBean;
import com.company.linquan.app.bean.VoiceScheduleBean;
import com.company.linquan.app.callback.VoiceScheduleView;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.http.JSONBean;
import com.company.linquan.app.http.JSONTable;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;

/**
 * Presenter for the phone (workType "1") and video ("2") consultation schedule and its bookings.
 */
public class VoiceSchedulePresenter {

    private final VoiceScheduleView view;
    /**
     * The workType last given to loadSchedule, which StateReply reuses.
     */
    private String workType;
    /**
     * timeType, dateStr and workType of the last loadScheduleInfo call, in that order; StateReply
     * reads them back by index.
     */
    private String[] slot;

    public VoiceSchedulePresenter(VoiceScheduleView view) {
        this.view = view;
    }

    /**
     * Takes alternating keys and values after doctorId. For example, body("videoId", "7", "state",
     * "2") yields doctorId, videoId, state and then sign, and an odd count throws on the missing
     * value.
     */
    private RequestBody body(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        // Signed after all pairs are in, so the sign covers doctorId and every passed key but not
        // itself.
        map.put("sign", SignUtil.getJsonSign(map));
        return RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(map));
    }

    private <T> void call(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 加载排班，每天一行
     */
    public void loadSchedule(String workType) {
        // Stored before the request, so a later StateReply reloads this workType even if this load
        // fails.
        this.workType = workType;
        call(HttpApi.findVideoScheduleList(body("workType", workType)), new ViewReply<JSONTable<VoiceScheduleBean>>(view) {
            @Override
            public void onNext(JSONTable<VoiceScheduleBean> json) {
                if ("1".equals(json.getCode())) {
                    view.showSchedule(json.getTable());
                } else {
                    view.showToast(json.getMsgBox());
                }
            }
        });
    }

    /**
     * 加载某天上午("1")或下午("2")的预约
     */
    public void loadScheduleInfo(String timeType, String dateStr, String workType) {
        // Kept in argument order; this workType is separate from the one loadSchedule stored and
        // may differ from it.
        slot = new String[]{timeType, dateStr, workType};
        call(HttpApi.findVideoScheduleInfo(body("timeType", timeType, "dateStr", dateStr, "workType", workType)), new ViewReply<JSONTable<VoiceRecordTitleBean>>(view) {
            @Override
            public void onNext(JSONTable<VoiceRecordTitleBean> json) {
                if ("1".equals(json.getCode())) {
                    view.showRecords(json.getTable());
                } else {
                    view.showToast(json.getMsgBox());
                }
            }
        });
    }

    /**
     * 确认预约
     */
    public void handleVideo(String videoId, String state) {
        call(HttpApi.handleVideo(body("videoId", videoId, "state", state)), new StateReply());
    }

    /**
     * 修改预约状态，"2"为删除
     */
    public void updateVideoState(String videoId, String state) {
        call(HttpApi.updateVideoState(body("videoId", videoId, "state", state)), new StateReply());
    }

    // A changed booking: the toast, then the schedule counts and the slot's bookings again.
    private class StateReply extends ViewReply<JSONBean> {
        StateReply() {
            super(view);
        }

        @Override
        public void onNext(JSONBean json) {
            view.showToast(json.getMsgBox());
            if ("1".equals(json.getCode())) {
                // Both reloads start together, and their replies may arrive in either order.
                loadSchedule(workType);
                loadScheduleInfo(slot[0], slot[1], slot[2]);
            }
        }
    }
}

/*
 * Requests a department's duty schedule over HTTP: the duty records for the stored doctor and
 * workstation within a time range, and the patients of a single duty. Both methods follow the same
 * steps. They build a string map, add a sign value from SignUtil, turn the map into a JSON body
 * and post it through HttpApi. Network work runs on the RxJava io scheduler, and results arrive on
 * the Android main thread in a callback that is handed this presenter. The view supplies the
 * Context used to read stored identifiers from preferences.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.CommonContract;
import com.company.linquan.app.callback.DutyPatientView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeptSchedulePresenterImpl implements CommonContract {
  DutyPatientView view;

  public DeptSchedulePresenterImpl(DutyPatientView dutyPatientView) {
    this.view = dutyPatientView;
  }

  /**
   * 加载排班记录
   */
  public void loadDutyList(String beginTime, String endTime) {
    Map<String, String> args = new HashMap<>();
    // Both identifiers come from the shared preferences file, so they must have been saved before
    // this call.
    args.put("doctorId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_DOCTOR_ID));
    args.put("deptWorkstationId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.KEY_DEPT_WORKSTATION_ID));
    args.put("startTime", beginTime);
    args.put("endTime", endTime);
    // The sign is added last so that it is computed after every other field has been put in the
    // map.
    args.put("sign", SignUtil.sign(args));
    // The map is serialized to JSON text and parsed back into a JSONObject, whose string form
    // becomes the request body.
    JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(args));
    // The callback gets this presenter rather than the view, so results reach the view through the
    // presenter.
    HttpApi.findDeptWorksDutyList(RequestBody.create(MediaType.parse("application/json"), json.toString())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DutyListCallback(this));
  }

  public void loadDutyPatients(String id) {
    Map<String, String> args = new HashMap<>();
    args.put("dutyId", id);
    // Here the only field put before signing is dutyId.
    args.put("sign", SignUtil.sign(args));
    JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(args));
    HttpApi.findDeptWorksDutyPatient(RequestBody.create(MediaType.parse("application/json"), json.toString())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DutyPatientCallback(this));
  }
}

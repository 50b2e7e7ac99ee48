/*
 * Translates group-screen actions into signed JSON POST requests and passes the replies back to
 * the view. Each method builds a parameter map and signs it, using ToolUtil.getSign2 for string
 * maps or getSign22 for object maps. It then adds the result as "sign" and sends the JSON body
 * through an HttpApi call on the io scheduler, with callbacks observed on the Android main thread.
 * A reply code of "1" counts as success; any other code shows the server's message. The only
 * shared state is the view passed to the constructor: only getPat and getMemberList call
 * showDialog, but every subscriber calls dismissDialog on completion or error.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.WorkInterface;
import com.netease.nim.uikit.common.bean.GroupMemberBean;
import com.netease.nim.uikit.common.bean.JSONGroupDoc;
import com.netease.nim.uikit.common.bean.JSONGroupMember;
import com.netease.nim.uikit.http.HttpApi;
import com.netease.nim.uikit.http.JSONBean;
import com.netease.nim.uikit.http.ToolUtil;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;

public class SelectDoctorPresenterImp implements WorkInterface.SelectDoctorPresenterInterface {
    /**
     * Target of every result, toast and dialog callback; no subscription is kept, so each reply is
     * delivered to this view whenever it arrives.
     */
    private WorkInterface.SelectDoctorInterface view;

    public SelectDoctorPresenterImp(WorkInterface.SelectDoctorInterface view) {
        this.view = view;
    }

    @Override
    public void getPat(String tid, String key, int page) {
        view.showDialog();
        // Keys are the JSON field names the request sends; deptWorkstationId is whatever the
        // VisitInfomation singleton holds at call time.
        Map<String, String> params = new HashMap();
        params.put("groupId", tid);
        params.put("deptWorkstationId", VisitInfomation.getInstance().getDeptWorkstationId());
        params.put("memberName", key);
        params.put("page", page + "");
        // The signature covers exactly the entries present at this point, and "sign" is added
        // after it so it is not part of its own input. A new request field must be put before this
        // line to be signed. The page goes as a decimal string, e.g. page 2 becomes "2".
        String sign = ToolUtil.getSign2(params);
        params.put("sign", sign);
        // Round-trips the map through fastjson to get a JSONObject whose toString becomes the
        // request body, with sign as one more string field.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        // The request runs on the io scheduler and every Subscriber callback runs on the main
        // thread, so the view methods below are called on the UI thread.
        HttpApi.findGroupPatient(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONGroupDoc>() {


                    @Override
                    public void onCompleted() {
                        Log.i("onCompleted", "onCompleted");
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Throwable", e.toString());
                        view.dismissDialog();

                    }

                    @Override
                    public void onNext(JSONGroupDoc jsonObject) {
                        Log.i("onNext", "onNext");
                        // Code "1" sends the manage array and table to the list tagged "pat"; any
                        // other code toasts the server message and reloads with two empty lists,
                        // so earlier results are cleared rather than left on screen.
                        if ("1".equals(jsonObject.getCode())) {
                            view.reloadList(jsonObject.getManageArray(), jsonObject.getTable(), "pat");
                        } else {
                            view.showToast(jsonObject.getMsgBox());
                            view.reloadList(new ArrayList<>(), new ArrayList<>(), "pat");
                        }
                    }
                });
    }

    /**
     * Same flow as getPat, but it also sends the signed-in doctor's id as "id", calls
     * findGroupDoctor and tags results "doc"; it never calls showDialog, yet still calls
     * dismissDialog on completion or error.
     */
    @Override
    public void getDoctor(String tid, String key, int page) {
        Map<String, String> params = new HashMap();
        params.put("id", VisitInfomation.getInstance().getDoctorId());
        params.put("groupId", tid);
        params.put("deptWorkstationId", VisitInfomation.getInstance().getDeptWorkstationId());
        params.put("memberName", key);
        params.put("page", page + "");
        // The signature covers id, groupId, deptWorkstationId, memberName and page; sign is added
        // afterwards so it is not part of its own input.
        String sign = ToolUtil.getSign2(params);
        params.put("sign", sign);
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        HttpApi.findGroupDoctor(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONGroupDoc>() {


                    @Override
                    public void onCompleted() {
                        Log.i("onCompleted", "onCompleted");
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Throwable", e.toString());
                        view.dismissDialog();

                    }

                    @Override
                    public void onNext(JSONGroupDoc jsonObject) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonObject.getCode())) {
                            view.reloadList(jsonObject.getManageArray(), jsonObject.getTable(), "doc");
                        } else {
                            view.showToast(jsonObject.getMsgBox());
                            view.reloadList(new ArrayList<>(), new ArrayList<>(), "doc");
                        }
                    }
                });

    }

    /**
     * Signs one map of name, intro and memberList with getSign22, then builds a separate
     * JSONObject with the same three entries plus sign; a field added to the body must also be
     * added to the signed map, or the two stop matching.
     */
    @Override
    public void createTeam(String name, String intro, ArrayList<GroupMemberBean> lists) {
        // Each GroupMemberBean is added as an object, so fastjson writes its properties into the
        // array; an empty list gives an empty array and the request is still sent.
        JSONArray array = new JSONArray();
        for (GroupMemberBean info : lists) {
            array.add(info);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("intro", intro);
        map.put("memberList", array);
        String sign = ToolUtil.getSign22(map);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("intro", intro);
        jsonObject.put("memberList", array);
        jsonObject.put("sign", sign);
        HttpApi.createDocPatGroup(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {


                    @Override
                    public void onCompleted() {
                        Log.i("onCompleted", "onCompleted");
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Throwable", e.toString());
                        view.dismissDialog();

                    }

                    @Override
                    public void onNext(JSONBean jsonObject) {
                        Log.i("onNext", "onNext");
                        // On success the view opens the new group using the tid from the reply; on
                        // failure only the message is shown and the screen stays open.
                        if ("1".equals(jsonObject.getCode())) {
                            view.gotoGroup(jsonObject.getTid());
                        } else {
                            view.showToast(jsonObject.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Builds the JSON body first and then copies its entries into the map that is signed, so the
     * signed fields (groupId, ownerId, memberList) always equal the sent ones; sign is put into
     * the body only after signing.
     */
    @Override
    public void addMember(String tid, ArrayList<GroupMemberBean> members) {
        JSONArray array = new JSONArray();
        for (GroupMemberBean info : members) {
            array.add(info);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", tid);
        // ownerId is the account id from VisitInfomation, not a value passed in by the caller.
        jsonObject.put("ownerId", VisitInfomation.getInstance().getAccountID());
        jsonObject.put("memberList", array);
        Map<String, Object> params = new HashMap();
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        String sign = ToolUtil.getSign22(params);
        jsonObject.put("sign", sign);
        HttpApi.addGroupEntry(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {


                    @Override
                    public void onCompleted() {
                        Log.i("onCompleted", "onCompleted");
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Throwable", e.toString());
                        view.dismissDialog();

                    }

                    @Override
                    public void onNext(JSONBean jsonObject) {
                        Log.i("onNext", "onNext");
                        // Success toasts the server message and then closes the screen; failure
                        // only toasts.
                        if ("1".equals(jsonObject.getCode())) {
                            view.showToast(jsonObject.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonObject.getMsgBox());

                        }
                    }
                });
    }

    /**
     * Unlike getPat, page arrives as a String and is sent unchanged; results fill the list tagged
     * "member" with null as the second list.
     */
    @Override
    public void getMemberList(String tid, String key, String memberType, String page) {
        view.showDialog();
        Map<String,String> map=new HashMap<>();
        map.put("groupId", tid);
        map.put("memberName", key);
        map.put("memberType", memberType);
        map.put("page",page);
        // pageSize is sent as an empty string, and it is still part of the signed input because it
        // is put before the signature is computed.
        map.put("pageSize", "");
        String sign= ToolUtil.getSign2(map);
        map.put("sign", sign);
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.findGroupMemberList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONGroupMember>() {


                    @Override
                    public void onCompleted() {
                        Log.i("onCompleted", "onCompleted");
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        Log.i("Throwable", e.toString());

                    }

                    @Override
                    public void onNext(JSONGroupMember jsonObject) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonObject.getCode())) {
                            view.reloadList(jsonObject.getTable(), null, "member");
                        } else {
                            // On failure the list is not reloaded, so whatever was shown before
                            // stays visible.
                            view.showToast(jsonObject.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Copies the ids into a JSONArray, signs groupId, ownerId and ids with getSign22, and then
     * adds sign to the same map so the body is the signed map plus its signature.
     */
    @Override
    public void deleteMember(String tid, List<String> ids) {
        JSONArray array = new JSONArray();
        for (String info : ids) {
            array.add(info);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", tid);
        map.put("ownerId", VisitInfomation.getInstance().getAccountID());
        map.put("ids", array);
        String sign = ToolUtil.getSign22(map);
        map.put("sign", sign);
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.kickGroup(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {


                    @Override
                    public void onCompleted() {
                        Log.i("onCompleted", "onCompleted");
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Throwable", e.toString());
                        view.dismissDialog();

                    }

                    @Override
                    public void onNext(JSONBean jsonObject) {
                        Log.i("onNext", "onNext");
                        // Success toasts the server message and closes the screen; any other code
                        // only toasts.
                        if ("1".equals(jsonObject.getCode())) {
                            view.showToast(jsonObject.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonObject.getMsgBox());
                        }
                    }
                });
    }
}

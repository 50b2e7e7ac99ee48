/*
 * Sends group requests: adding and removing members, passing on ownership, leaving, reading and
 * editing the announcement, names, group info and member lists. Most replies go back to one view.
 * Every request follows the same path. A parameter map is filled, a sign over those entries is
 * added last, and the map becomes a JSON body posted through HttpApi on the io scheduler. The
 * reply is then handled on the Android main thread. A reply counts as a success only when its code
 * is the string "1"; otherwise its msgBox text is shown as a toast. The current user's ids are
 * read from the VisitInfomation singleton at call time, and startTeamSession writes the member
 * role back into it.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage.impl;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.WorkInterface;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.bean.JSONDocPatGroupInfo;
import com.netease.nim.uikit.common.bean.JSONGroupAnnouncement;
import com.netease.nim.uikit.common.bean.JSONGroupMember;
import com.netease.nim.uikit.http.HttpApi;
import com.netease.nim.uikit.http.JSONBean;
import com.netease.nim.uikit.http.ToolUtil;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import rx.Subscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter that holds only the view it reports to and keeps no per-request state, so each
 * subscriber updates the view on its own when its reply arrives.
 */
public class GroupInfoPresenterImp implements WorkInterface.GroupInfoPresenterInterface {

    /**
     * Set once in the constructor and read by every subscriber callback on the main thread, which
     * may run well after the call that started the request.
     */
    private WorkInterface.GroupInfoInterface view;

    public GroupInfoPresenterImp(WorkInterface.GroupInfoInterface view) {
        this.view = view;
    }

    @Override
    public void addMember(String id, List<String> memberIds) {
        // The progress dialog opened here is closed in onCompleted or onError, the two terminal
        // callbacks of an RxJava subscription, so it goes away whether the server accepts, refuses
        // or the request fails.
        view.showDialog();
        // memberIds must not be null, since the loop reads it directly. An empty list still sends a
        // request with an empty ids array.
        JSONArray ids = new JSONArray();
        for (String s : memberIds) {
            ids.add(s);
        }
        // Values are typed Object because the ids entry is a JSONArray rather than a string.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", id);
        // Here ownerId carries the current account id, whereas changeOwner sends the doctor id
        // under that key and the account id as ownerAccount.
        map.put("ownerId", VisitInfomation.getInstance().getAccountID());
        map.put("ids", ids);
        // The sign is computed from the entries already in the map, so it has to be put last: a
        // field added after this line would be sent but left out of the sign. getSign22 is the
        // variant called when the map holds the ids array; methods whose maps hold only strings
        // call getSign2.
        map.put("sign", ToolUtil.getSign22(map));
        // Serialising the map with fastjson and parsing it back gives a JSONObject whose toString
        // becomes the body, with ids nested as a JSON array, for example
        // {"groupId":"g1","ids":["a","b"],...}.
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        // The request runs on the io scheduler, and the subscriber below is called back on the
        // Android main thread, which is why its callbacks can touch the view directly.
        HttpApi.addGroupManager(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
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
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        // Only a code of exactly "1" is a success; a null code falls to the else
                        // branch because equals is called on the literal. The server's msgBox text
                        // is toasted either way, and only success closes the screen.
                        if ("1".equals(jsonBean.getCode())) {
                            view.showToast(jsonBean.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Transfers ownership of the group. It sends the current user's doctor id and account id as
     * the owner, plus memberId and memberAccount.
     */
    @Override
    public void changeOwner(String id, String memberId, String memberAccount) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", id);
        map.put("ownerId", VisitInfomation.getInstance().getDoctorId());
        map.put("ownerAccount", VisitInfomation.getInstance().getAccountID());
        map.put("memberId", memberId);
        map.put("memberAccount", memberAccount);
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.changeOwner(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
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
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        // As with the other write requests, success toasts the message and then
                        // closes the screen; a refused transfer leaves it open.
                        if ("1".equals(jsonBean.getCode())) {
                            view.showToast(jsonBean.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    @Override
    public void deleteMember(String id, List<String> memberIds) {
        // Same request shape as addMember but posted to removeGroupManager: ownerId is the account
        // id and the ids array lists the members to remove.
        view.showDialog();
        // As in addMember, a null memberIds fails in the loop, and an empty list sends an empty ids
        // array.
        JSONArray ids = new JSONArray();
        for (String s : memberIds) {
            ids.add(s);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", id);
        map.put("ownerId", VisitInfomation.getInstance().getAccountID());
        map.put("ids", ids);
        // getSign22 again, because the map carries the ids array; the sign must stay the last
        // entry put.
        map.put("sign", ToolUtil.getSign22(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.removeGroupManager(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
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
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.showToast(jsonBean.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Leaves the group as the current doctor. On success the screen closes.
     */
    @Override
    public void deleteTeam(String id) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", id);
        // Always sends the current doctor id as memberId, so the caller chooses only the group,
        // not whom to remove.
        map.put("memberId", VisitInfomation.getInstance().getDoctorId());
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.leaveGroup(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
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
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.showToast(jsonBean.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Reads the announcement and hands the reply's table to reloadAnnouncement without closing the
     * screen; a refused code only toasts.
     */
    @Override
    public void getAnnouncementInfo(String id) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", id);
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.findGroupAnnouncement(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONGroupAnnouncement>() {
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
                    public void onNext(JSONGroupAnnouncement jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.reloadAnnouncement(jsonBean.getTable());
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Shares its request with startTeamSession through findGroupInfo. The observeOn here is needed
     * because findGroupInfo sets only the subscribe thread, and reloadInfo touches the view.
     */
    @Override
    public void getGroupInfo(String id) {
        findGroupInfo(id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONDocPatGroupInfo>() {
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
                    public void onNext(JSONDocPatGroupInfo jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.reloadInfo(jsonBean.getTable());
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Static so that startTeamSession, which has no presenter or view, can build the same signed
     * request. It pins the work to the io scheduler and leaves the callback thread to each caller.
     * memberId is the current doctor id, and the reply's table carries the member role that
     * startTeamSession stores.
     */
    private static rx.Observable<JSONDocPatGroupInfo> findGroupInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", id);
        map.put("memberId", VisitInfomation.getInstance().getDoctorId());
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        return HttpApi.findGroupInfo(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Opens the team session once the doctor's role in the group is loaded, as the group info
     * screen loads it, so that the session's announcement cards read this group's role.
     */
    public static void startTeamSession(final Context context, final String groupId) {
        // No dialog or view is involved here. Errors are only logged, and a refused code is
        // toasted through the given context; in both cases no session is opened.
        findGroupInfo(groupId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONDocPatGroupInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Throwable", e.toString());
                    }

                    @Override
                    public void onNext(JSONDocPatGroupInfo jsonBean) {
                        if ("1".equals(jsonBean.getCode())) {
                            // The role is stored before the session starts, so anything that reads
                            // VisitInfomation while the session opens sees this group's role
                            // rather than one left over from an earlier group.
                            VisitInfomation.getInstance().setMemberRole(jsonBean.getTable().getMemberRole());
                            NimUIKit.startTeamSession(context, groupId);
                        } else {
                            ToastHelper.showToast(context, jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Sends empty strings for page and pageSize rather than leaving them out, so both keys are
     * part of the signed map. The reply goes to reloadMemberList, the same view method the member
     * list queries use.
     */
    @Override
    public void getManagerList(String teamId, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", teamId);
        map.put("memberName", name);
        map.put("page", "");
        map.put("pageSize", "");
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.findGroupManageList(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
                    public void onNext(JSONGroupMember jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.reloadMemberList(jsonBean.getTable());
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * page is sent as given and pageSize as an empty string; nameSearch and memberType go out as
     * memberName and memberType, and a successful table is handed to reloadMemberList.
     */
    @Override
    public void getMemberList(String teamId, String nameSearch, String memberType, String page) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", teamId);
        map.put("memberName", nameSearch);
        map.put("memberType", memberType);
        map.put("page", page);
        map.put("pageSize", "");
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.findGroupMemberList(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
                    public void onNext(JSONGroupMember jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.reloadMemberList(jsonBean.getTable());
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * The new text is sent together with the current doctor id as memberId; success toasts and
     * closes the screen.
     */
    @Override
    public void updateAnnouncement(String id, String text) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", id);
        map.put("announcement", text);
        map.put("memberId", VisitInfomation.getInstance().getDoctorId());
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.updateGroupAnnouncement(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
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
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.showToast(jsonBean.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Unlike updateMyName, which always names the current doctor, this takes the member id from
     * the caller; both post to updateTeamNick with the same three fields.
     */
    @Override
    public void updateMemberName(String memberId, String groupId, String name) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("groupId", groupId);
        map.put("memberName", name);
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.updateTeamNick(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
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
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.showToast(jsonBean.getMsgBox());
                            // On success the screen stays open, and reloadInfo is called with null
                            // rather than a table, so the view's reloadInfo receives null on this
                            // path.
                            view.reloadInfo(null);
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    @Override
    public void updateMyName(String id, String name) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        // memberId is the current doctor id from VisitInfomation, so this renames only the current
        // user within the group; success closes the screen.
        map.put("memberId", VisitInfomation.getInstance().getDoctorId());
        map.put("groupId", id);
        map.put("memberName", name);
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.updateTeamNick(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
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
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.showToast(jsonBean.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Renames the group as the current doctor. The new name is sent under the key name, and
     * success closes the screen.
     */
    @Override
    public void updateTeamName(String id, String name) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", id);
        map.put("name", name);
        map.put("memberId", VisitInfomation.getInstance().getDoctorId());
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.updateGroupName(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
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
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.showToast(jsonBean.getMsgBox());
                            view.finishActivity();
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }

    /**
     * Same request as the four-argument getMemberList plus a memberRole field. Because the sign is
     * computed after memberRole is put, the two overloads sign different sets of fields.
     */
    @Override
    public void getMemberList(String teamId, String nameSearch, String memberType, String memberRole, String page) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", teamId);
        map.put("memberName", nameSearch);
        map.put("memberType", memberType);
        map.put("memberRole", memberRole);
        map.put("page", page);
        map.put("pageSize", "");
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.findGroupMemberList(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
                    public void onNext(JSONGroupMember jsonBean) {
                        Log.i("onNext", "onNext");
                        if ("1".equals(jsonBean.getCode())) {
                            view.reloadMemberList(jsonBean.getTable());
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }
}

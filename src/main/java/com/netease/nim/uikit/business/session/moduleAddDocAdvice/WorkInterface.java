/*
 * Pairs view and presenter contracts by screen: each view contract is what a presenter calls back
 * on an activity, and each PresenterInterface is what the activity asks of its presenter. Every
 * view contract extends BaseInterface, which carries the loading dialog, toasts, closing and a
 * Context. Presenter methods take ids and keys as strings, and pages as strings or ints depending
 * on the contract.
 */
package com.netease.nim.uikit.business.session.moduleAddDocAdvice;

import android.content.Context;

import com.netease.nim.uikit.common.bean.DocPatGroupBean;
import com.netease.nim.uikit.common.bean.GroupAnnouncementBean;
import com.netease.nim.uikit.common.bean.GroupMemberBean;
import com.netease.nim.uikit.http.AdviceInfoBean;
import com.netease.nim.uikit.http.AdviceItemBean;
import com.netease.nim.uikit.http.AdviceListBean;
import com.netease.nim.uikit.http.SpecimenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * View and presenter contracts of the advice and group-management screens.
 */
public interface WorkInterface {

    /**
     * Shared by every view contract. The activities shown answer finishActivity by closing, some
     * after setting RESULT_OK or sending a group message.
     */
    interface BaseInterface {
        void showDialog();

        void dismissDialog();

        void showToast(String msg);

        void finishActivity();

        Context getContext();
    }

    interface AdviceInterface extends BaseInterface {
        void reloadAdviceList(ArrayList<AdviceListBean> array);

        void reloadAdviceDesc(AdviceInfoBean bean);
    }

    interface AdvicePresenterInterface {
        void getAdviceDesc(String id);

        void getAdviceList(String doctorId, String page);
    }

    interface DocAdviceInterface extends BaseInterface {
        void gotoDesc(String id);

        void reloadSpecimen(ArrayList<SpecimenBean> list);

        void reloadAdviceItem(ArrayList<AdviceItemBean> list);

        /**
         * SearchAdviceItemActivity answers this by returning the item the user picked to its
         * caller.
         */
        void backByCheck();
    }

    interface DocAdvicePresenterInterface {
        /**
         * Adds one item with its specimen, count, remarks and execute time. The overload below
         * adds a list of advice beans under hisDocJobNum.
         */
        void addMedicalAdvice(String patientId, String visitId, String regId, String regTableId, String doctorId, String itemId, String specId, String itemNum, String remarks, String executeTimeStr);

        void addMedicalAdvice(String patientId, String visitId, String regId, String regTableId, String doctorId, String hisDocJobNum, ArrayList<AdviceInfoBean> list);

        void checkByItemRepeat(String itemId, String regId);

        /**
         * The search screen passes an empty value at start and when its field is cleared.
         */
        void getAdviceItem(String searchValue);

        void getSpecimen(String lisItemCode);
    }

    interface GroupInfoInterface extends BaseInterface {
        // bean is null after updateMemberName succeeds
        void reloadInfo(DocPatGroupBean bean);

        void reloadMemberList(ArrayList<GroupMemberBean> list);

        void reloadAnnouncement(GroupAnnouncementBean bean);
    }

    interface GroupInfoPresenterInterface {
        void addMember(String groupId, List<String> ids);

        void changeOwner(String groupId, String memberId, String memberAccount);

        void deleteMember(String groupId, List<String> ids);

        void deleteTeam(String groupId);

        void getAnnouncementInfo(String groupId);

        void getGroupInfo(String groupId);

        /**
         * ChangeOwnerActivity and DeleteManagerActivity call this with an empty name.
         */
        void getManagerList(String groupId, String name);

        void getMemberList(String groupId, String name, String memberType, String page);

        /**
         * This overload adds memberRole. AddManagerActivity passes memberType "1" and memberRole
         * "3", while other screens pass empty strings where they set no filter.
         */
        void getMemberList(String groupId, String name, String memberType, String memberRole, String page);

        void updateAnnouncement(String groupId, String text);

        void updateMemberName(String memberId, String groupId, String name);

        void updateMyName(String groupId, String name);

        void updateTeamName(String groupId, String name);
    }

    interface InviteCodeInterface extends BaseInterface {
        void reloadCode(String url);
    }

    interface InviteCodePresenterInterface {
        void getCode(String groupId);
    }

    interface SelectDoctorInterface extends BaseInterface {
        // type: "doc", "pat" or "member"
        void reloadList(ArrayList<GroupMemberBean> docList, ArrayList<GroupMemberBean> patList, String type);

        void gotoGroup(String tid);
    }

    interface SelectDoctorPresenterInterface {
        /**
         * SelectPatActivity asks for page 1 with an empty key.
         */
        void getPat(String tid, String key, int page);

        void getDoctor(String tid, String key, int page);

        void createTeam(String name, String intro, ArrayList<GroupMemberBean> list);

        void addMember(String tid, ArrayList<GroupMemberBean> list);

        void getMemberList(String tid, String key, String memberType, String page);

        void deleteMember(String tid, List<String> ids);
    }
}

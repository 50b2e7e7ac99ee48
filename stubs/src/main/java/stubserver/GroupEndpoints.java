package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

/**
 * The stub backend's endpoints for group management and group info. A group (table
 * groups; its id is the chat team id) has members (table groupMembers: groupId, memberId = a
 * doctor's or a patient's id, memberRole 1 owner / 2 manager / 3 member, memberName = the name the
 * group shows). A workstation's managers (table workstationManagers) go into every group made there.
 */
final class GroupEndpoints {
    private static final String PATH = "clientHospital/groupChatController/";
    private static final int PAGE_SIZE = 20;

    private GroupEndpoints() {
    }

    static void register(StubBackend backend) {
        backend.route(PATH + "findGroupList", r -> {
            JSONArray table = new JSONArray();
            for (JSONObject member : backend.where("groupMembers", "memberId", r.get("memberId"))) {
                table.add(info(backend, member));
            }
            return ok("查询成功").fluentPut("table", table);
        });
        backend.route(PATH + "findGroupInfo", r -> {
            JSONObject member = member(backend, r.get("groupId"), r.get("memberId"));
            return member == null ? fail("您不在该群中") : ok("查询成功").fluentPut("table", info(backend, member));
        });
        backend.route(PATH + "findGroupMemberList", r -> members(backend, r, r.get("memberRole")));
        backend.route(PATH + "findGroupManageList", r -> members(backend, r, "2"));
        backend.route(PATH + "findGroupDoctor", r -> candidates(backend, r, "doctors"));
        backend.route(PATH + "findGroupPatient", r -> candidates(backend, r, "patients"));
        // The first member (the doctor who makes the group leads the picker's list) owns it.
        backend.route(PATH + "createGroup", r -> {
            JSONArray list = r.params.getJSONArray("memberList");
            if (r.get("name").isEmpty()) {
                return fail("请输入群聊名称");
            }
            if (list == null || list.size() < 2) {
                return fail("请选择至少两个群成员");
            }
            JSONObject group = backend.insert("groups", new JSONObject().fluentPut("name", r.get("name")).fluentPut("headUrl", "").fluentPut("announcement", ""));
            for (int i = 0; i < list.size(); i++) {
                String id = list.getJSONObject(i).getString("id");
                join(backend, group.getString("id"), id, i == 0 ? "1" : backend.find("workstationManagers", "doctorId", id) != null ? "2" : "3");
            }
            return ok("创建成功").fluentPut("tid", group.getString("id"));
        });
        backend.route(PATH + "addGroupEntry", r -> {
            if (caller(backend, r) == null) {
                return fail("您不在该群中");
            }
            JSONArray list = r.params.getJSONArray("memberList");
            for (int i = 0; i < list.size(); i++) {
                join(backend, r.get("groupId"), list.getJSONObject(i).getString("id"), "3");
            }
            return ok("添加成功");
        });
        backend.route(PATH + "kickGroup", r -> {
            JSONObject caller = caller(backend, r);
            if (caller == null || "3".equals(caller.getString("memberRole"))) {
                return fail("只有群主和管理员可以删除群成员");
            }
            for (String id : ids(r)) {
                JSONObject member = member(backend, r.get("groupId"), id);
                if (member != null && !"1".equals(member.getString("memberRole"))) {
                    backend.table("groupMembers").remove(member);
                }
            }
            return ok("删除成功");
        });
        backend.route(PATH + "addGroupManager", r -> setRole(backend, r, "3", "2", "设置成功"));
        backend.route(PATH + "removeGroupManager", r -> setRole(backend, r, "2", "3", "移除成功"));
        backend.route(PATH + "changeOwner", r -> {
            JSONObject owner = member(backend, r.get("groupId"), r.get("ownerId"));
            JSONObject next = member(backend, r.get("groupId"), r.get("memberId"));
            if (owner == null || !"1".equals(owner.getString("memberRole"))) {
                return fail("只有群主可以转让群");
            }
            if (next == null || next == owner) {
                return fail("请选择其他群成员");
            }
            owner.put("memberRole", "2");
            next.put("memberRole", "1");
            return ok("转让成功");
        });
        backend.route(PATH + "leaveGroup", r -> {
            JSONObject member = member(backend, r.get("groupId"), r.get("memberId"));
            if (member == null) {
                return fail("您不在该群中");
            }
            if ("1".equals(member.getString("memberRole"))) {
                return fail("请先将群管理权转让给其他管理员");
            }
            backend.table("groupMembers").remove(member);
            return ok("已退出该群");
        });
        backend.route(PATH + "disbandGroup", r -> {
            JSONObject member = member(backend, r.get("groupId"), r.get("memberId"));
            if (member == null || !"1".equals(member.getString("memberRole"))) {
                return fail("只有群主可以解散群");
            }
            backend.delete("groups", "id", r.get("groupId"));
            backend.delete("groupMembers", "groupId", r.get("groupId"));
            return ok("已解散该群");
        });
        backend.route(PATH + "findGroupAnnouncement", r -> {
            JSONObject group = backend.find("groups", "id", r.get("groupId"));
            return group == null ? fail("该群不存在") : ok("查询成功").fluentPut("table", new JSONObject().fluentPut("announcement", group.getString("announcement")));
        });
        backend.route(PATH + "updateGroupAnnouncement", r -> update(backend, r, "announcement", "发布成功"));
        backend.route(PATH + "updateGroupName", r -> update(backend, r, "name", "修改成功"));
        backend.route(PATH + "updateTeamNick", r -> {
            JSONObject member = member(backend, r.get("groupId"), r.get("memberId"));
            if (member == null || r.get("memberName").isEmpty()) {
                return fail(member == null ? "该成员不在群中" : "请输入名称");
            }
            member.put("memberName", r.get("memberName"));
            return ok("修改成功");
        });
        backend.route(PATH + "getGroupQRCode", r -> member(backend, r.get("groupId"), r.get("memberId")) == null ? fail("您不在该群中")
                : ok("查询成功").fluentPut("imgUrl", qrCode("group:" + r.get("groupId"))));
    }

    private static JSONObject member(StubBackend backend, String groupId, String memberId) {
        for (JSONObject member : backend.where("groupMembers", "groupId", groupId)) {
            if (memberId.equals(member.getString("memberId"))) {
                return member;
            }
        }
        return null;
    }

    /** The member who asks, known by his chat account (ownerId). */
    private static JSONObject caller(StubBackend backend, StubBackend.Request r) {
        JSONObject doctor = backend.find("doctors", "accountId", r.get("ownerId"));
        return doctor == null ? null : member(backend, r.get("groupId"), doctor.getString("id"));
    }

    private static List<String> ids(StubBackend.Request r) {
        return r.params.getJSONArray("ids").toJavaList(String.class);
    }

    private static JSONObject person(StubBackend backend, String id) {
        JSONObject doctor = backend.find("doctors", "id", id);
        return doctor != null ? doctor : backend.find("patients", "id", id);
    }

    private static void join(StubBackend backend, String groupId, String memberId, String role) {
        if (member(backend, groupId, memberId) == null) {
            backend.table("groupMembers").add(new JSONObject().fluentPut("groupId", groupId).fluentPut("memberId", memberId)
                    .fluentPut("memberRole", role).fluentPut("memberName", person(backend, memberId).getString("name")));
        }
    }

    /** A group as the member sees it. */
    private static JSONObject info(StubBackend backend, JSONObject member) {
        JSONObject group = backend.find("groups", "id", member.getString("groupId"));
        return new JSONObject().fluentPut("groupId", group.getString("id")).fluentPut("name", group.getString("name"))
                .fluentPut("headUrl", group.getString("headUrl")).fluentPut("announcement", group.getString("announcement"))
                .fluentPut("memberName", member.getString("memberName")).fluentPut("memberRole", member.getString("memberRole"));
    }

    /** A doctor or patient as a row: memberName is the group's name for him, or his own name. */
    private static JSONObject bean(StubBackend backend, String id, String memberName) {
        JSONObject person = person(backend, id);
        JSONObject bean = new JSONObject().fluentPut("id", id).fluentPut("memberName", memberName == null ? person.getString("name") : memberName)
                .fluentPut("headUrl", person.getString("headUrl")).fluentPut("accountId", person.getString("accountId"))
                .fluentPut("sex", "1".equals(person.getString("sex")) ? "男" : "女");
        if (person.containsKey("titleName")) {
            return bean.fluentPut("docTitle", person.getString("titleName")).fluentPut("departmentName", person.getString("deptName"));
        }
        return bean.fluentPut("visitName", person.getString("name")).fluentPut("visitAge", person.getString("age"));
    }

    /** A group's members by memberType (1 doctors, 3 patients), role and name ("" any), paged (page "": all). */
    private static JSONObject members(StubBackend backend, StubBackend.Request r, String role) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject member : backend.where("groupMembers", "groupId", r.get("groupId"))) {
            String type = backend.find("doctors", "id", member.getString("memberId")) != null ? "1" : "3";
            if ((r.get("memberType").isEmpty() || r.get("memberType").equals(type)) && (role.isEmpty() || role.equals(member.getString("memberRole")))
                    && member.getString("memberName").contains(r.get("memberName"))) {
                rows.add(bean(backend, member.getString("memberId"), member.getString("memberName")));
            }
        }
        return ok("查询成功").fluentPut("table", r.get("page").isEmpty() ? rows : StubBackend.page(rows, r.get("page"), PAGE_SIZE));
    }

    /**
     * The workstation's doctors (or the patients of its doctors) not in the group yet, paged. The
     * asking doctor (first) and the workstation's managers can't be left out of a group made there:
     * they come apart, in manageArray, with page 1.
     */
    private static JSONObject candidates(StubBackend backend, StubBackend.Request r, String table) {
        String workstation = r.get("deptWorkstationId");
        JSONArray manageArray = new JSONArray();
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < backend.table(table).size(); i++) {
            JSONObject person = backend.table(table).getJSONObject(i);
            String id = person.getString("id");
            JSONObject doctor = table.equals("doctors") ? person : backend.find("doctors", "id", person.getString("doctorId"));
            if (doctor == null || !workstation.equals(doctor.getString("deptWorkstationId")) || member(backend, r.get("groupId"), id) != null
                    || !person.getString("name").contains(r.get("memberName"))) {
                continue;
            }
            boolean manager = backend.where("workstationManagers", "doctorId", id).stream().anyMatch(w -> workstation.equals(w.getString("deptWorkstationId")));
            if (!table.equals("doctors") || !(manager || id.equals(r.get("id")))) {
                rows.add(bean(backend, id, null));
            } else if ("1".equals(r.get("page"))) {
                manageArray.add(id.equals(r.get("id")) ? 0 : manageArray.size(), bean(backend, id, null));
            }
        }
        return ok("查询成功").fluentPut("manageArray", manageArray).fluentPut("table", StubBackend.page(rows, r.get("page"), PAGE_SIZE));
    }

    /** Changes a field of the group; ordinary members (role 3) may not. */
    private static JSONObject update(StubBackend backend, StubBackend.Request r, String field, String msg) {
        JSONObject member = member(backend, r.get("groupId"), r.get("memberId"));
        if (member == null || "3".equals(member.getString("memberRole"))) {
            return fail("只有群主和管理员可以修改");
        }
        backend.find("groups", "id", r.get("groupId")).put(field, r.get(field));
        return ok(msg);
    }

    /** Only the owner (known by his chat account, ownerId) sets managers: the listed members with role from get role to. */
    private static JSONObject setRole(StubBackend backend, StubBackend.Request r, String from, String to, String msg) {
        JSONObject caller = caller(backend, r);
        if (caller == null || !"1".equals(caller.getString("memberRole"))) {
            return fail("只有群主可以设置管理员");
        }
        for (String id : ids(r)) {
            JSONObject member = member(backend, r.get("groupId"), id);
            if (member != null && from.equals(member.getString("memberRole"))) {
                member.put("memberRole", to);
            }
        }
        return ok(msg);
    }

    /** The QR code of text as a PNG in a data URL, which image loaders read like any image URL. */
    private static String qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

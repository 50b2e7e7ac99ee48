/*
 * Registers the stub backend's handlers for avatar upload, app version, business card, feedback,
 * income, auto signing, stamp, free clinic and record lists as lambdas over its in-memory tables.
 * Handlers read request fields with r.get, look rows up with find or where, change found rows or
 * insert new ones, and answer with StubBackend.ok or fail. Lists go out through table, which puts
 * the rows under "table", and paged lists pass through StubBackend.page first. The avatar URL
 * written onto the doctor row is what myBusinessCard later returns as headUrl.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The stub backend's endpoints for the account screens and the settings screens. */
final class AccountEndpoints {
    private static final String USER = "clientHospital/userDoctorInfoController/";
    private static final String SIGN = "clientHospital/doctorSignController/";

    private AccountEndpoints() {
    }

    static void register(StubBackend backend) {
        // The avatar file is kept (Base64) in headFiles; its URL becomes the doctor's headUrl. Success is "0" here.
        backend.route(USER + "uploadPicHead", r -> {
            JSONObject doctor = backend.find("doctors", "id", r.get("personID"));
            byte[] file = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (doctor == null || file == null || file.length == 0) {
                JSONObject reply = StubBackend.fail("头像上传失败");
                reply.put("code", "-1");
                return reply;
            }
            JSONObject stored = new JSONObject();
            stored.put("doctorId", doctor.getString("id"));
            stored.put("content", Base64.getEncoder().encodeToString(file));
            backend.insert("headFiles", stored);
            String url = "http://127.0.0.1:" + backend.port() + "/upload/head/" + stored.getString("id") + ".png";
            doctor.put("headUrl", url);
            JSONObject reply = StubBackend.ok("上传成功");
            reply.put("code", "0");
            reply.put("data", url);
            return reply;
        });
        backend.route("clientHospital/appVersionController/getAppVersionInfo", r -> {
            JSONArray versions = backend.table("appVersions");
            if (versions.isEmpty()) {
                return StubBackend.fail("暂无版本信息");
            }
            JSONObject reply = StubBackend.ok("查询成功");
            reply.putAll(versions.getJSONObject(versions.size() - 1));
            return reply;
        });
        backend.route(USER + "myBusinessCard", r -> {
            JSONObject doctor = backend.find("doctors", "id", r.get("id"));
            if (doctor == null) {
                return StubBackend.fail("未找到该医生");
            }
            JSONObject reply = StubBackend.ok("查询成功");
            for (String key : new String[]{"name", "titleName", "deptName", "headUrl"}) {
                reply.put(key, doctor.getString(key));
            }
            return reply;
        });
        backend.route("clientHospital/sysFeedbackController/addSysFeedbackInfo", r -> {
            if (r.get("content").isEmpty()) {
                return StubBackend.fail("请填写反馈内容");
            }
            JSONObject row = new JSONObject();
            for (String key : new String[]{"personID", "title", "content"}) {
                row.put(key, r.get(key));
            }
            backend.insert("feedbacks", row);
            return StubBackend.ok("提交成功，感谢您的反馈");
        });
        // Income rows of the doctor whose date starts with profitDate; empty state/profitType match all.
        backend.route("clientHospital/doctorProfitController/profitInfoList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject row : backend.where("profits", "doctorId", r.get("doctorId"))) {
                if (row.getString("profitDate").startsWith(r.get("profitDate"))
                        && (r.get("state").isEmpty() || r.get("state").equals(row.getString("state")))
                        && (r.get("profitType").isEmpty() || r.get("profitType").equals(row.getString("profitType")))) {
                    rows.add(row);
                    total = total.add(row.getBigDecimal("amount"));
                }
            }
            JSONObject reply = table(StubBackend.page(rows, r.get("page"), 10));
            reply.put("totalAmount", total.setScale(2).toPlainString());
            return reply;
        });
        backend.route(SIGN + "stopSignAuto", r -> {
            JSONObject setting = backend.find("doctorSettings", "doctorId", r.get("doctorId"));
            if (setting == null || !"1".equals(setting.getString("autoSign"))) {
                return StubBackend.fail("未开启自动签名");
            }
            setting.put("autoSign", "0");
            return StubBackend.ok("已停止自动签名");
        });
        backend.route(SIGN + "getStampImg", r -> {
            JSONObject setting = backend.find("doctorSettings", "doctorId", r.get("doctorId"));
            if (setting == null || setting.getString("stampImg").isEmpty()) {
                return StubBackend.fail("暂无签章");
            }
            JSONObject reply = StubBackend.ok("查询成功");
            reply.put("stampImg", setting.getString("stampImg"));
            return reply;
        });
        backend.route(USER + "getFreeClinic", r -> {
            JSONObject setting = backend.find("doctorSettings", "doctorId", r.get("doctorId"));
            JSONObject reply = StubBackend.ok("查询成功");
            reply.put("freeFlag", setting == null ? "0" : setting.getString("freeFlag"));
            return reply;
        });
        backend.route(USER + "updateFreeClinic", r -> {
            if (backend.find("doctors", "id", r.get("doctorId")) == null) {
                return StubBackend.fail("未找到该医生");
            }
            JSONObject setting = backend.find("doctorSettings", "doctorId", r.get("doctorId"));
            if (setting == null) {
                setting = new JSONObject();
                setting.put("doctorId", r.get("doctorId"));
                setting.put("autoSign", "0");
                setting.put("stampImg", "");
                backend.insert("doctorSettings", setting);
            }
            setting.put("freeFlag", r.get("freeFlag"));
            return StubBackend.ok("保存成功");
        });
        backend.route("clientHospital/privateDoctorController/getPrivateDoctorRecordInfo", r ->
                table(StubBackend.page(backend.where("privateRecords", "doctorId", r.get("personID")), r.get("currPage"), 10)));
        backend.route("clientHospital/referralController/findReferralList", r ->
                table(StubBackend.page(backend.where("referrals", "doctorId", r.get("doctorId")), r.get("page"), 20)));
        backend.route("clientHospital/outHospitalController/getOutHospitalInfo", r ->
                table(backend.where("outHospitals", "scheduleId", r.get("id"))));
    }

    private static JSONObject table(List<JSONObject> rows) {
        JSONObject reply = StubBackend.ok("查询成功");
        reply.put("table", rows);
        return reply;
    }
}

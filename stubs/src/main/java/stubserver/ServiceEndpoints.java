package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The stub backend's endpoints for the surgery, prescription, nurse and in-person screens. */
final class ServiceEndpoints {
    private static final String[] OPERATION_STATES = {"", "待审核", "已预约", "已取消", "已拒绝"};
    private static final String[] NURSE_ASK_STATES = {"未开通", "审核中", "已开通"};

    private ServiceEndpoints() {
    }

    static void register(StubBackend backend) {
        String path = "clientHospital/";
        // surgery bookings of the doctor, by state ("" = all) and date range ("" = open)
        backend.route(path + "operationController/findBespeakList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : backend.where("operation_bespeaks", "doctorId", r.get("doctorId"))) {
                String date = row.getString("bespeakDate");
                if ((r.get("bespeakState").isEmpty() || r.get("bespeakState").equals(row.getString("bespeakState")))
                        && (r.get("startDate").isEmpty() || date.compareTo(r.get("startDate")) >= 0)
                        && (r.get("endDate").isEmpty() || date.compareTo(r.get("endDate")) <= 0)
                        && row.getString("patientName").contains(r.get("keyword"))) {
                    JSONObject out = (JSONObject) row.clone();
                    out.put("bespeakStateName", OPERATION_STATES[row.getIntValue("bespeakState")]);
                    rows.add(out);
                }
            }
            return table(StubBackend.page(rows, r.get("page"), 20));
        });
        backend.route(path + "operationController/confirmBespeak", r -> {
            JSONObject row = backend.find("operation_bespeaks", "bespeakId", r.get("bespeakId"));
            if (row == null || !"1".equals(row.getString("bespeakState"))) {
                return StubBackend.fail("该预约已处理");
            }
            if (!Arrays.asList("2", "4").contains(r.get("bespeakState"))) {
                return StubBackend.fail("审核结果无效");
            }
            row.put("bespeakState", r.get("bespeakState"));
            return StubBackend.ok("操作成功");
        });

        // prescriptions: the pharmacy's drugs, the units of intake, saving
        backend.route(path + "recipeController/findDrugStoreList", r ->
                table(StubBackend.page(backend.table("drugs").toJavaList(JSONObject.class), r.get("page"), 10)));
        backend.route(path + "recipeController/findDrugTakingList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : backend.table("drug_takings").toJavaList(JSONObject.class)) {
                if (row.getString("name").contains(r.get("keyword"))) {
                    rows.add(row);
                }
            }
            return table(StubBackend.page(rows, r.get("page"), 20));
        });
        backend.route(path + "recipeController/saveRecipe", r -> {
            JSONArray drugs = JSON.parseArray(r.get("drugList"));
            if (drugs == null || drugs.isEmpty()) {
                return StubBackend.fail("请添加药品");
            }
            JSONObject recipe = new JSONObject();
            recipe.put("doctorId", r.get("doctorId"));
            recipe.put("patientName", r.get("patientName"));
            recipe.put("diagnosis", r.get("diagnosis"));
            recipe.put("drugList", drugs);
            recipe.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            JSONObject reply = table(Collections.singletonList(backend.insert("recipes", recipe)));
            reply.put("msgbox", "处方已保存");
            return reply;
        });

        // the nurse's schedules, her consultation service and records
        backend.route(path + "nurseAskController/getNurseAskSchedule", r -> table(backend.where("nurse_schedules", "nurseId", r.get("nurseId"))));
        backend.route(path + "nurseAskController/deleteScheduling", r -> {
            JSONObject row = backend.find("nurse_schedules", "id", r.get("id"));
            if (row == null) {
                return StubBackend.fail("排班不存在");
            }
            if ("1".equals(row.getString("appointState"))) {
                return StubBackend.fail("该排班已有预约，无法执行停诊操作！");
            }
            backend.delete("nurse_schedules", "id", r.get("id"));
            return StubBackend.ok("停诊成功");
        });
        backend.route(path + "nurseAskController/submitSchedule", r -> {
            List<String> ids = Arrays.asList(r.get("ids").split(","));
            for (JSONObject row : backend.where("nurse_schedules", "nurseId", r.get("nurseId"))) {
                row.put("askFlag", ids.contains(row.getString("id")) ? "1" : "0");
            }
            return StubBackend.ok("排班已提交");
        });
        backend.route(path + "nurseAskController/getNurseAskStatus", r -> {
            JSONObject row = backend.find("nurse_ask_status", "nurseId", r.get("nurseId"));
            JSONObject reply = StubBackend.ok("");
            reply.put("status", row == null ? "0" : row.getString("status"));
            reply.put("statusName", NURSE_ASK_STATES[reply.getIntValue("status")]);
            return reply;
        });
        backend.route(path + "nurseAskController/applyNurseAsk", r -> {
            JSONObject row = backend.find("nurse_ask_status", "nurseId", r.get("nurseId"));
            if (row != null && !"0".equals(row.getString("status"))) {
                return StubBackend.fail("已提交过申请");
            }
            if (row == null) {
                row = new JSONObject();
                row.put("nurseId", r.get("nurseId"));
                backend.table("nurse_ask_status").add(row);
            }
            row.put("status", "1");
            return StubBackend.ok("申请已提交，请等待审核");
        });
        backend.route(path + "nurseAskController/getNurseRecord", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : backend.where("nurse_records", "nurseId", r.get("nurseId"))) {
                String date = row.getString("serveTime").substring(0, 10);
                if ((r.get("startDate").isEmpty() || date.compareTo(r.get("startDate")) >= 0)
                        && (r.get("endDate").isEmpty() || date.compareTo(r.get("endDate")) <= 0)) {
                    rows.add(row);
                }
            }
            return table(StubBackend.page(rows, r.get("page"), 20));
        });

        // in-person consultation schedules of the doctor and their bookings
        backend.route(path + "faceDiagnoseController/getFaceDiagnoseManageList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : backend.where("face_diagnoses", "doctorId", r.get("personID"))) {
                JSONObject out = (JSONObject) row.clone();
                out.put("bespeakNum", String.valueOf(backend.where("face_bespeaks", "faceId", row.getString("id")).size()));
                rows.add(out);
            }
            return table(rows);
        });
        backend.route(path + "faceDiagnoseController/getBespeakList", r -> {
            JSONObject face = backend.find("face_diagnoses", "id", r.get("faceID"));
            if (face == null || !face.getString("doctorId").equals(r.get("personID"))) {
                return StubBackend.fail("面诊排班不存在");
            }
            return table(backend.where("face_bespeaks", "faceId", r.get("faceID")));
        });
        backend.route(path + "faceDiagnoseController/addFaceDiagnose", r -> {
            if (!r.get("faceDate").matches("\\d{4}-\\d{2}-\\d{2}") || !r.get("totalNum").matches("[1-9]\\d*")) {
                return StubBackend.fail("请填写面诊日期（yyyy-MM-dd）和号源数");
            }
            JSONObject row = new JSONObject();
            row.put("doctorId", r.get("personID"));
            row.put("faceDate", r.get("faceDate"));
            row.put("faceTime", r.get("faceTime"));
            row.put("totalNum", r.get("totalNum"));
            backend.insert("face_diagnoses", row);
            return StubBackend.ok("面诊排班已添加");
        });
    }

    private static JSONObject table(List<JSONObject> rows) {
        JSONObject reply = StubBackend.ok("");
        reply.put("table", rows);
        return reply;
    }
}

/*
 * Registers the stub backend's handlers for a patient's newest consultation, visit lookup, advice
 * item and specimen search, and medical advice records, mostly answering through reply, which puts
 * one value under a key of a success reply. addAdvice checks the requested items one by one and
 * returns at the first failure without inserting anything. The visit must exist, and each item
 * must be known and not already held by a record of the same regId, as repeated checks. An item of
 * itemType "2" also needs a specimen with the item's lisItemCode. The list and detail handlers
 * read the first entry of itemArray, which addAdvice never leaves empty.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The stub backend's endpoints for the chat, medical advice and user guides. */
final class ChatAdviceEndpoints {
    private static final String CHECK = "clientHospital/checkExamineController/";
    static final String REPEATED = "该医嘱项目已开具，请勿重复开具";

    private ChatAdviceEndpoints() {
    }

    static void register(StubBackend backend) {
        // The patient's (by chat account) newest consultation with the doctor.
        backend.route("clientHospital/chatRecordController/findNewestIinquiry", r -> {
            JSONObject patient = backend.find("patients", "accountId", r.get("patientWyyId"));
            JSONObject newest = null;
            for (JSONObject row : backend.where("chatInquiries", "patientId", patient == null ? "" : patient.getString("id"))) {
                if (row.getString("doctorId").equals(r.get("doctorId"))
                        && (newest == null || row.getString("createTime").compareTo(newest.getString("createTime")) > 0)) {
                    newest = row;
                }
            }
            if (newest == null) {
                return StubBackend.fail("该患者暂无问诊记录");
            }
            JSONObject info = new JSONObject();
            info.put("visitId", newest.getString("visitId"));
            return reply("infoJson", info);
        });
        backend.route(CHECK + "findCheckVisitInfo", r -> {
            JSONObject visit = backend.find("checkVisits", "id", r.get("visitId"));
            if (visit == null || !visit.getString("doctorId").equals(r.get("doctorId"))) {
                return StubBackend.fail("未找到就诊信息");
            }
            JSONObject table = new JSONObject();
            table.putAll(visit);
            table.put("visitId", visit.getString("id"));
            return reply("table", table);
        });
        backend.route(CHECK + "findCheckExamineItemList", r -> {
            JSONArray table = new JSONArray();
            for (Object row : backend.table("adviceItems")) {
                JSONObject item = (JSONObject) row;
                if (item.getString("itemName").contains(r.get("searchValue")) || item.getString("itemCode").contains(r.get("searchValue").toUpperCase())) {
                    table.add(item);
                }
            }
            return reply("table", table);
        });
        backend.route(CHECK + "findExamineSpecimenList", r -> reply("table", backend.where("specimens", "lisItemCode", r.get("lisItemCode"))));
        backend.route(CHECK + "checkByItemRepeat", r -> repeated(backend, r.get("regId"), r.get("itemId")) ? StubBackend.fail(REPEATED) : StubBackend.ok("可以开具"));
        backend.route(CHECK + "addMedicalAdvice", r -> addAdvice(backend, r));
        backend.route(CHECK + "findMedicalAdvicePage", r -> {
            List<JSONObject> rows = backend.where("medicalAdvices", "doctorId", r.get("doctorId"));
            rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            JSONArray table = new JSONArray();
            for (JSONObject record : StubBackend.page(rows, r.get("page"), r.get("pageSize").isEmpty() ? 10 : Integer.parseInt(r.get("pageSize")))) {
                JSONArray items = record.getJSONArray("itemArray");
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    names.append(i > 0 ? "、" : "").append(items.getJSONObject(i).getString("itemName"));
                }
                JSONObject row = new JSONObject();
                row.put("id", record.getString("id"));
                row.put("createTime", record.getString("createTime"));
                row.put("executeTime", items.getJSONObject(0).getString("executeTime"));
                row.put("visitName", record.getString("visitName"));
                row.put("regId", record.getString("regId"));
                row.put("itemName", names.toString());
                table.add(row);
            }
            return reply("table", table);
        });
        // The record with its items; its first item's fields also stand flat beside them.
        backend.route(CHECK + "findMedicalAdviceInfo", r -> {
            JSONObject record = backend.find("medicalAdvices", "id", r.get("id"));
            if (record == null) {
                return StubBackend.fail("未找到该医嘱记录");
            }
            JSONObject table = new JSONObject();
            table.putAll(record.getJSONArray("itemArray").getJSONObject(0));
            table.put("visitName", record.getString("visitName"));
            table.put("regId", record.getString("regId"));
            table.put("itemArray", record.getJSONArray("itemArray"));
            return reply("table", table);
        });
    }

    private static JSONObject addAdvice(StubBackend backend, StubBackend.Request r) {
        JSONObject visit = backend.find("checkVisits", "id", r.get("visitId"));
        JSONArray items = r.params.getJSONArray("itemArray");
        if (visit == null || items == null || items.isEmpty()) {
            return StubBackend.fail("请选择医嘱项目");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JSONArray saved = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject in = items.getJSONObject(i);
            JSONObject item = backend.find("adviceItems", "itemId", String.valueOf(in.getString("itemId")));
            if (item == null) {
                return StubBackend.fail("请选择医嘱项目");
            }
            if (repeated(backend, r.get("regId"), item.getString("itemId"))) {
                return StubBackend.fail(REPEATED);
            }
            JSONObject spec = backend.find("specimens", "specId", String.valueOf(in.getString("specId")));
            if ("2".equals(item.getString("itemType")) && (spec == null || !spec.getString("lisItemCode").equals(item.getString("lisItemCode")))) {
                return StubBackend.fail("请选择医嘱标本");
            }
            JSONObject row = new JSONObject();
            for (String key : new String[]{"itemId", "itemName", "itemCode", "deptCode", "deptName"}) {
                row.put(key, item.getString(key));
            }
            row.put("specId", spec == null ? "" : spec.getString("specId"));
            row.put("specName", spec == null ? "" : spec.getString("specName"));
            row.put("itemNum", in.getString("itemNum"));
            row.put("remarks", in.getString("remarks"));
            row.put("executeTime", now);
            row.put("createTime", now);
            saved.add(row);
        }
        JSONObject record = new JSONObject();
        for (String key : new String[]{"doctorId", "patientId", "visitId", "regId", "regTableId", "hisDocJobNum"}) {
            record.put(key, r.get(key));
        }
        record.put("visitName", visit.getString("visitName"));
        record.put("createTime", now);
        record.put("itemArray", saved);
        return reply("id", backend.insert("medicalAdvices", record).getString("id"));
    }

    /** Whether a record of the registration already holds the item. */
    private static boolean repeated(StubBackend backend, String regId, String itemId) {
        for (JSONObject record : backend.where("medicalAdvices", "regId", regId)) {
            for (Object item : record.getJSONArray("itemArray")) {
                if (itemId.equals(((JSONObject) item).getString("itemId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JSONObject reply(String key, Object value) {
        JSONObject reply = StubBackend.ok("成功");
        reply.put(key, value);
        return reply;
    }
}

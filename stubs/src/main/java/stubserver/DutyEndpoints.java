/*
 * Registers the stub backend's handlers for duty listing and editing, duty patients, departments
 * and doctor binding. dutyList builds one column per day of the inclusive range, so a range from
 * the 2nd to the 4th of a month gives three columns, and it places in each column the duties whose
 * startTime begins with that day. saveDuty inserts the row when it has no id and otherwise edits
 * the found row. An update whose id is not found fails. bind stops at the first unknown doctor id,
 * leaving any doctors before it already changed.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stub backend's endpoints for duty tasks, the department workstation, doctor binding and doctor duty.
 * Table "duties": doctorId, deptWorkstationId, startTime, endTime ("yyyy-MM-dd HH:mm"); seed rows hold a dayOffset from
 * today with start and end ("HH:mm") instead, turned into dates by duties(). Table "dutyPatients": dutyId, patientId, time,
 * isReply. 值班情况 (PatientRecordEndpoints) is derived from both tables too.
 * A doctor is bound to a workstation when his deptWorkstationId is that workstation's id.
 */
final class DutyEndpoints {
    private static final String PATH = "clientHospital/deptWorkstationController/";
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private DutyEndpoints() {
    }

    static void register(StubBackend backend) {
        backend.route(PATH + "findDeptWorksDutyList", r -> dutyList(backend, r));
        backend.route(PATH + "findDeptWorksDutyPatient", r -> dutyPatients(backend, r));
        backend.route(PATH + "findDeptWorksDeptList", r -> list(backend, "departments", "myname"));
        backend.route(PATH + "bindDoctor", r -> bind(backend, r.params.getJSONArray("doctorIds"), r.get("deptWorkstationId"), "绑定成功"));
        backend.route(PATH + "unbundDoctor", r -> bind(backend, new JSONArray().fluentAdd(r.get("doctorId")), "", "解绑成功"));
        backend.route(PATH + "addDeptWorksDuty", r -> saveDuty(backend, r, new JSONObject()));
        backend.route(PATH + "updateDeptWorksDuty", r -> saveDuty(backend, r, find(duties(backend), r.get("id"))));
        backend.route(PATH + "removeDeptWorksDuty", r -> backend.delete("duties", "id", r.get("id")) > 0
                ? StubBackend.ok("删除成功") : StubBackend.fail("该值班不存在"));
    }

    /** The duties, seed rows' dayOffset turned into dates counted from today. */
    static JSONArray duties(StubBackend backend) {
        JSONArray rows = backend.table("duties");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.containsKey("dayOffset")) {
                String day = LocalDate.now().plusDays(row.getIntValue("dayOffset")).toString();
                row.put("startTime", day + " " + row.remove("start"));
                row.put("endTime", day + " " + row.remove("end"));
                row.remove("dayOffset");
            }
        }
        return rows;
    }

    private static JSONObject find(JSONArray rows, String id) {
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.getJSONObject(i).getString("id"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static String sex(String code) {
        return "1".equals(code) ? "男" : "2".equals(code) ? "女" : "";
    }

    /** One column per day from startTime to endTime: a week header, the day's slots or a no-duty row. */
    private static JSONObject dutyList(StubBackend backend, StubBackend.Request r) {
        String ws = r.get("deptWorkstationId");
        String doctorId = r.get("doctorId");
        JSONArray all = duties(backend);
        JSONArray table = new JSONArray();
        LocalDate end = LocalDate.parse(r.get("endTime"));
        for (LocalDate day = LocalDate.parse(r.get("startTime")); !day.isAfter(end); day = day.plusDays(1)) {
            JSONArray cells = new JSONArray();
            cells.add(new JSONObject().fluentPut("type", "1").fluentPut("week", WEEK[day.getDayOfWeek().getValue() - 1])
                    .fluentPut("day", day.toString().substring(5)));
            List<JSONObject> slots = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                JSONObject duty = all.getJSONObject(i);
                if (duty.getString("startTime").startsWith(day.toString()) && ws.equals(duty.getString("deptWorkstationId"))
                        && (doctorId.isEmpty() || doctorId.equals(duty.getString("doctorId")))) {
                    slots.add(duty);
                }
            }
            slots.sort(Comparator.comparing(duty -> duty.getString("startTime")));
            for (JSONObject duty : slots) {
                JSONObject doctor = backend.find("doctors", "id", duty.getString("doctorId"));
                cells.add(new JSONObject().fluentPut("type", "2").fluentPut("dutyId", duty.getString("id"))
                        .fluentPut("duty", duty.getString("startTime").substring(11) + "-" + duty.getString("endTime").substring(11))
                        .fluentPut("doctorId", duty.getString("doctorId")).fluentPut("doctorName", doctor.getString("name"))
                        .fluentPut("departmentName", doctor.getString("deptName")).fluentPut("dutyDate", day.toString()));
            }
            if (slots.isEmpty()) {
                cells.add(new JSONObject().fluentPut("type", "3"));
            }
            table.add(new JSONObject().fluentPut("dutyArray", cells));
        }
        return StubBackend.ok("查询成功").fluentPut("table", table);
    }

    private static JSONObject dutyPatients(StubBackend backend, StubBackend.Request r) {
        JSONObject duty = find(duties(backend), r.get("dutyId"));
        if (duty == null) {
            return StubBackend.fail("该值班不存在");
        }
        JSONArray table = new JSONArray();
        for (JSONObject visit : backend.where("dutyPatients", "dutyId", duty.getString("id"))) {
            JSONObject patient = backend.find("patients", "id", visit.getString("patientId"));
            table.add(new JSONObject().fluentPut("accountName", patient.getString("accountId")).fluentPut("visitId", visit.getString("id"))
                    .fluentPut("patientID", patient.getString("id")).fluentPut("visitName", patient.getString("name"))
                    .fluentPut("visitSex", patient.getString("sex")).fluentPut("visitSexStr", sex(patient.getString("sex")))
                    .fluentPut("visitAge", patient.getString("age")).fluentPut("visitMobile", patient.getString("mobile"))
                    .fluentPut("patientMobile", patient.getString("mobile")).fluentPut("visitHeadUrl", patient.getString("headUrl"))
                    .fluentPut("patientHeadUrl", patient.getString("headUrl"))
                    .fluentPut("createTime", duty.getString("startTime").substring(0, 11) + visit.getString("time")));
        }
        return StubBackend.ok("查询成功").fluentPut("table", table);
    }

    /** A table's rows as {id, <nameKey>: name}. */
    private static JSONObject list(StubBackend backend, String table, String nameKey) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < backend.table(table).size(); i++) {
            JSONObject row = backend.table(table).getJSONObject(i);
            rows.add(new JSONObject().fluentPut("id", row.getString("id")).fluentPut(nameKey, row.getString("name")));
        }
        return StubBackend.ok("查询成功").fluentPut("table", rows);
    }

    /** Binds the doctors to the workstation ws, or unbinds them when ws is "". */
    private static JSONObject bind(StubBackend backend, JSONArray doctorIds, String ws, String msg) {
        if (doctorIds == null || doctorIds.isEmpty()) {
            return StubBackend.fail("请选择医生");
        }
        for (int i = 0; i < doctorIds.size(); i++) {
            JSONObject doctor = backend.find("doctors", "id", doctorIds.getString(i));
            if (doctor == null) {
                return StubBackend.fail("医生不存在");
            }
            doctor.put("deptWorkstationId", ws);
            doctor.put("bound", ws.isEmpty() ? "0" : "1");
        }
        return StubBackend.ok(msg);
    }

    /** Fills a new (inserted) or found duty from the request. */
    private static JSONObject saveDuty(StubBackend backend, StubBackend.Request r, JSONObject duty) {
        if (duty == null) {
            return StubBackend.fail("该值班不存在");
        }
        if (backend.find("doctors", "id", r.get("doctorId")) == null) {
            return StubBackend.fail("请选择医生");
        }
        duty.fluentPut("doctorId", r.get("doctorId")).fluentPut("deptWorkstationId", r.get("deptWorkstationId"))
                .fluentPut("startTime", r.get("startTime")).fluentPut("endTime", r.get("endTime"));
        if (!duty.containsKey("id")) {
            backend.insert("duties", duty);
            return StubBackend.ok("发布成功");
        }
        return StubBackend.ok("修改成功");
    }
}

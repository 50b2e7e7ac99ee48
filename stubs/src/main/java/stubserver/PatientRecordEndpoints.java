package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stub backend's endpoints for the duty situation, patient records and patient management. */
final class PatientRecordEndpoints {
    private static final String DEPT = "clientHospital/deptWorkstationController/";
    private static final String RECORD = "clientHospital/patientRecordController/";
    private static final String MANAGE = "clientHospital/patientManageController/";

    private PatientRecordEndpoints() {
    }

    static void register(StubBackend backend) {
        // 值班情况: the workstation's duties (those of 医生值班), filtered by doctor, title and day range, with their patients
        backend.route(DEPT + "findDeptWorksDutySituation", r -> {
            List<JSONObject> rows = new ArrayList<>();
            DutyEndpoints.duties(backend);
            for (JSONObject duty : backend.where("duties", "deptWorkstationId", r.get("deptWorkstationId"))) {
                JSONObject doctor = backend.find("doctors", "id", duty.getString("doctorId"));
                String day = duty.getString("startTime").substring(0, 10);
                if (matches(r.get("doctorId"), doctor.getString("id")) && matches(r.get("academicTitle"), doctor.getString("titleId"))
                        && (r.get("startTime").isEmpty() || day.compareTo(r.get("startTime")) >= 0)
                        && (r.get("endTime").isEmpty() || day.compareTo(r.get("endTime")) <= 0)) {
                    JSONArray patients = new JSONArray();
                    for (JSONObject visit : backend.where("dutyPatients", "dutyId", duty.getString("id"))) {
                        JSONObject record = ((JSONObject) visit.clone()).fluentPut("createTime", day + " " + visit.getString("time"));
                        patients.add(patient(backend, visit.getString("patientId"), doctor, record));
                    }
                    JSONObject row = doctorRow(doctor);
                    row.put("doctorName", doctor.getString("name"));
                    row.put("doctorMobile", doctor.getString("mobile"));
                    row.put("doctorSex", sex(doctor.getString("sex")));
                    row.put("dutyTime", duty.getString("startTime") + "-" + duty.getString("endTime").substring(11));
                    row.put("patientCount", String.valueOf(patients.size()));
                    row.put("patientArray", patients);
                    rows.add(row);
                }
            }
            return table(StubBackend.page(rows, r.get("page"), size(r)));
        });
        // 科室工作站医生列表 and 职称列表
        backend.route(DEPT + "findDeptWorksDoctorList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < backend.table("doctors").size(); i++) {
                JSONObject doctor = backend.table("doctors").getJSONObject(i);
                boolean bound = r.get("deptWorkstationId").equals(doctor.getString("deptWorkstationId"));
                if (bound == "1".equals(r.get("isBind")) && doctor.getString("name").contains(r.get("myName"))
                        && matches(r.get("departmentId"), doctor.getString("deptId")) && matches(r.get("academicTitle"), doctor.getString("titleId"))) {
                    JSONObject row = doctorRow(doctor);
                    row.put("id", doctor.getString("id"));
                    row.put("docName", doctor.getString("name"));
                    row.put("mobile", doctor.getString("mobile"));
                    row.put("sex", sex(doctor.getString("sex")));
                    rows.add(row);
                }
            }
            return table(r.get("page").isEmpty() ? rows : StubBackend.page(rows, r.get("page"), size(r)));
        });
        backend.route(DEPT + "getAcademicTitleList", r -> selectData(backend.table("titles"), "name", ""));

        // a patient's (visitId's) records: visits, prescriptions and consultations, each paged
        backend.route(RECORD + "findVisitRecordList", r -> records(backend, r, "recordVisits"));
        backend.route(RECORD + "findRecipeRecordList", r -> records(backend, r, "recordRecipes"));
        backend.route(RECORD + "findInquiryRecordList", r -> records(backend, r, "recordInquiries"));

        // 患者管理: the doctor's consultation (queryType 1) or follow-up (2) patients, latest record first
        backend.route(MANAGE + "findDoctorPatientList", r -> {
            JSONObject doctor = backend.find("doctors", "id", r.get("doctorId"));
            Map<String, JSONObject> patients = new LinkedHashMap<>();
            List<JSONObject> visits = backend.where("1".equals(r.get("queryType")) ? "recordInquiries" : "recordVisits", "doctorId", r.get("doctorId"));
            visits.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            for (JSONObject visit : visits) {
                patients.putIfAbsent(visit.getString("visitId"), patient(backend, visit.getString("visitId"), doctor, visit));
            }
            return table(StubBackend.page(new ArrayList<>(patients.values()), r.get("page"), size(r)));
        });
        // the doctor's groups, each followed by its diseases and its "add disease" row
        backend.route(MANAGE + "findPatientGroupDisease", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject group : backend.where("patientGroups", "doctorId", r.get("doctorId"))) {
                rows.add(treeRow("1", group.getString("id"), group.getString("id"), "", group.getString("name")));
                for (JSONObject disease : backend.where("groupDiseases", "groupId", group.getString("id"))) {
                    rows.add(treeRow("2", disease.getString("id"), group.getString("id"), disease.getString("icdId"), disease.getString("icdName")));
                }
                rows.add(treeRow("3", "", group.getString("id"), "", ""));
            }
            return table(rows);
        });
        // an empty groupId creates the group, else renames it
        backend.route(MANAGE + "savePatientGroup", r -> {
            if (r.get("groupName").trim().isEmpty()) {
                return StubBackend.fail("请输入分组名称");
            }
            JSONObject group = backend.find("patientGroups", "id", r.get("groupId"));
            if (r.get("groupId").isEmpty()) {
                group = backend.insert("patientGroups", new JSONObject());
                group.put("doctorId", r.get("doctorId"));
            } else if (group == null) {
                return StubBackend.fail("分组不存在");
            }
            group.put("name", r.get("groupName").trim());
            return StubBackend.ok("保存成功");
        });
        backend.route(MANAGE + "deletePatientGroup", r -> {
            if (backend.delete("patientGroups", "id", r.get("groupId")) == 0) {
                return StubBackend.fail("分组不存在");
            }
            backend.delete("groupDiseases", "groupId", r.get("groupId"));
            return StubBackend.ok("删除成功");
        });
        // an empty id adds the disease to the group, else replaces that disease row's disease
        backend.route(MANAGE + "saveGroupDisease", r -> {
            JSONObject icd = backend.find("icdDiseases", "icdName", r.get("icdName"));
            JSONObject row = backend.find("groupDiseases", "id", r.get("id"));
            if (icd == null || backend.find("patientGroups", "id", r.get("groupId")) == null) {
                return StubBackend.fail("疾病或分组不存在");
            }
            if (r.get("id").isEmpty()) {
                row = backend.insert("groupDiseases", new JSONObject());
                row.put("groupId", r.get("groupId"));
            } else if (row == null) {
                return StubBackend.fail("疾病不存在");
            }
            row.put("icdId", icd.getString("id"));
            row.put("icdName", icd.getString("icdName"));
            return StubBackend.ok("保存成功");
        });
        backend.route(MANAGE + "deleteGroupDisease", r -> backend.delete("groupDiseases", "id", r.get("id")) == 0
                ? StubBackend.fail("疾病不存在") : StubBackend.ok("删除成功"));
        backend.route(MANAGE + "findIcdList", r -> selectData(backend.table("icdDiseases"), "icdName", r.get("keyword")));
    }

    /** One page of a record table's rows of the visitId, newest first, with the patient's and the doctor's fields. */
    private static JSONObject records(StubBackend backend, StubBackend.Request r, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : backend.where(table, "visitId", r.get("visitId"))) {
            JSONObject doctor = backend.find("doctors", "id", record.getString("doctorId"));
            JSONObject row = patient(backend, record.getString("visitId"), doctor, record);
            row.putAll(record);
            row.put("signStatusStr", record.getString("signStatus"));
            rows.add(row);
        }
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return table(StubBackend.page(rows, r.get("page"), size(r)));
    }

    /** A patient row (PatientBean's keys) from the patients table, with a record's time and reply state. */
    private static JSONObject patient(StubBackend backend, String patientId, JSONObject doctor, JSONObject record) {
        JSONObject patient = backend.find("patients", "id", patientId);
        JSONObject row = new JSONObject();
        row.put("visitId", patientId);
        row.put("patientID", patientId);
        row.put("visitName", patient.getString("name"));
        row.put("visitSex", patient.getString("sex"));
        row.put("visitSexStr", sex(patient.getString("sex")));
        row.put("visitAge", patient.getString("age"));
        row.put("visitMobile", patient.getString("mobile"));
        row.put("patientMobile", patient.getString("mobile"));
        row.put("visitHeadUrl", patient.getString("headUrl"));
        row.put("patientHeadUrl", patient.getString("headUrl"));
        row.put("accountName", patient.getString("accountId"));
        row.put("doctorName", doctor.getString("name"));
        row.put("docTitle", doctor.getString("titleName"));
        row.put("doctorMobile", doctor.getString("mobile"));
        row.put("createTime", record.getString("createTime"));
        row.put("isReply", record.getString("isReply"));
        return row;
    }

    private static JSONObject doctorRow(JSONObject doctor) {
        JSONObject row = new JSONObject();
        row.put("doctorId", doctor.getString("id"));
        row.put("headurl", doctor.getString("headUrl"));
        row.put("docTitle", doctor.getString("titleName"));
        row.put("deptName", doctor.getString("deptName"));
        return row;
    }

    private static JSONObject treeRow(String type, String id, String groupId, String icdId, String name) {
        JSONObject row = new JSONObject();
        row.put("type", type);
        row.put("id", id);
        row.put("groupid", groupId);
        row.put("icdid", icdId);
        row.put("name", name);
        return row;
    }

    /** Rows as SelectDataBean (id, idVal) whose name contains the keyword. */
    private static JSONObject selectData(JSONArray rows, String nameKey, String keyword) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getString(nameKey).contains(keyword)) {
                JSONObject row = new JSONObject();
                row.put("id", rows.getJSONObject(i).getString("id"));
                row.put("idVal", rows.getJSONObject(i).getString(nameKey));
                list.add(row);
            }
        }
        return table(list);
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static String sex(String code) {
        return "1".equals(code) ? "男" : "2".equals(code) ? "女" : "";
    }

    private static int size(StubBackend.Request r) {
        return r.get("pageSize").isEmpty() ? 10 : Integer.parseInt(r.get("pageSize"));
    }

    private static JSONObject table(List<JSONObject> rows) {
        JSONObject reply = StubBackend.ok("");
        reply.put("table", rows);
        return reply;
    }
}

/*
 * Registers the stub backend's handlers for picture consultations, evaluations, service status,
 * video schedules and bookings, patient lists and counselors, answering lists under "table"
 * through table. Paged lists use pageSize when it is a positive integer without a leading zero,
 * else 5; evaluations always use 5. A status query with no row answers "0", and updating a status
 * inserts the doctor's row first when it is missing. Schedule counts and booking lists both go
 * through bookings, so a booking in state "2" is counted and listed by neither.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The stub backend's endpoints for the picture, phone/video, patient and counseling screens. */
final class ConsultEndpoints {
    private static final int PAGE_SIZE = 5;

    private ConsultEndpoints() {
    }

    static void register(StubBackend backend) {
        String picture = "clientHospital/graphicInquiryController/";
        backend.route(picture + "getGraphicInquiryList", r -> table(StubBackend.page(
                backend.where("pictureConsults", "doctorId", r.get("doctorId")), r.get("page"), pageSize(r))));
        backend.route("clientHospital/inquiryController/findInquiryEvaluation", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : backend.where("evaluations", "doctorId", r.get("doctorId"))) {
                if (r.get("serviceType").equals(row.getString("serviceType"))) {
                    rows.add(row);
                }
            }
            return table(StubBackend.page(rows, r.get("page"), PAGE_SIZE));
        });
        backend.route(picture + "getInquiryStatus", r -> status(backend.find("serviceStatus", "doctorId", r.get("doctorId"))));
        backend.route(picture + "updateInquiryStatus", r -> {
            JSONObject row = backend.find("serviceStatus", "doctorId", r.get("doctorId"));
            if (row == null) {
                row = backend.insert("serviceStatus", new JSONObject());
                row.put("doctorId", r.get("doctorId"));
            }
            row.put("status", r.get("status"));
            return status(row);
        });

        String video = "clientHospital/videoController/";
        backend.route(video + "findVideoScheduleList", r -> {
            JSONArray days = new JSONArray();
            for (JSONObject row : backend.where("videoSchedules", "doctorId", r.get("doctorId"))) {
                if (r.get("workType").equals(row.getString("workType"))) {
                    JSONObject day = (JSONObject) row.clone();
                    day.put("morningNum", bookings(backend, row.getString("workIDMorning")).size());
                    day.put("afternoonNum", bookings(backend, row.getString("workIDAfternoon")).size());
                    days.add(day);
                }
            }
            return table(days);
        });
        backend.route(video + "findVideoScheduleInfo", r -> {
            for (JSONObject row : backend.where("videoSchedules", "doctorId", r.get("doctorId"))) {
                if (r.get("workType").equals(row.getString("workType")) && r.get("dateStr").equals(row.getString("dateStr"))) {
                    return table(bookings(backend, row.getString("1".equals(r.get("timeType")) ? "workIDMorning" : "workIDAfternoon")));
                }
            }
            return table(new ArrayList<>());
        });
        // "1" confirms a booking, "2" deletes it (it stays, marked, and is no longer listed)
        StubBackend.Endpoint videoState = r -> {
            JSONObject row = backend.find("videoBookings", "videoId", r.get("videoId"));
            if (row == null || "2".equals(row.getString("state"))) {
                return StubBackend.fail("预约不存在");
            }
            row.put("state", r.get("state"));
            return StubBackend.ok("2".equals(r.get("state")) ? "删除成功" : "确认成功");
        };
        backend.route(video + "handleVideo", videoState);
        backend.route(video + "updateVideoState", videoState);

        String patient = "clientHospital/patientController/";
        backend.route(patient + "findMyPatientList", r -> patients(backend, backend.where("patients", "doctorId", r.get("doctorId"))));
        // the patients whose disease is the one of that id in the ICD list
        backend.route(patient + "findPatientListByIcd", r -> {
            JSONObject icd = backend.find("icdDiseases", "id", r.get("icdId"));
            return patients(backend, icd == null ? new ArrayList<>() : backend.where("patients", "diseaseName", icd.getString("icdName")));
        });

        backend.route("clientHospital/psychologyController/findCounselorList", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject doctor : StubBackend.page(backend.table("counselors").toJavaList(JSONObject.class), r.get("page"), pageSize(r))) {
                JSONObject row = new JSONObject();
                row.put("id", doctor.getString("id"));
                row.put("myname", doctor.getString("name"));
                row.put("headurl", doctor.getString("headUrl"));
                row.put("academicTitleName", doctor.getString("titleName"));
                row.put("departmentName", doctor.getString("deptName"));
                row.put("hospitalName", doctor.getString("hospitalName"));
                row.put("wyyID", doctor.getString("accountId"));
                rows.add(row);
            }
            return table(rows);
        });
    }

    private static int pageSize(StubBackend.Request r) {
        return r.get("pageSize").matches("[1-9][0-9]*") ? Integer.parseInt(r.get("pageSize")) : PAGE_SIZE;
    }

    private static JSONObject table(List<?> rows) {
        JSONObject reply = StubBackend.ok("查询成功");
        reply.put("table", rows);
        return reply;
    }

    private static JSONObject status(JSONObject row) {
        JSONObject reply = StubBackend.ok("操作成功");
        reply.put("status", row == null ? "0" : row.getString("status"));
        return reply;
    }

    private static List<JSONObject> bookings(StubBackend backend, String workId) {
        List<JSONObject> rows = backend.where("videoBookings", "workId", workId);
        rows.removeIf(row -> "2".equals(row.getString("state")));
        return rows;
    }

    // patient rows as the patient lists read them, with the patient's doctor
    private static JSONObject patients(StubBackend backend, List<JSONObject> rows) {
        JSONArray list = new JSONArray();
        for (JSONObject patient : rows) {
            JSONObject doctor = backend.find("doctors", "id", patient.getString("doctorId"));
            JSONObject row = new JSONObject();
            row.put("accountName", patient.getString("accountId"));
            row.put("visitId", patient.getString("id"));
            row.put("patientID", patient.getString("id"));
            row.put("visitName", patient.getString("name"));
            row.put("visitSex", patient.getString("sex"));
            row.put("visitSexStr", "1".equals(patient.getString("sex")) ? "男" : "女");
            row.put("visitAge", patient.getString("age"));
            row.put("visitMobile", patient.getString("mobile"));
            row.put("patientMobile", patient.getString("mobile"));
            row.put("patientHeadUrl", patient.getString("headUrl"));
            row.put("createTime", patient.getString("lastInquiryTime"));
            row.put("isReply", patient.getString("isReply"));
            if (doctor != null) {
                row.put("doctorName", doctor.getString("name"));
                row.put("docTitle", doctor.getString("titleName"));
                row.put("doctorMobile", doctor.getString("mobile"));
            }
            list.add(row);
        }
        return table(list);
    }
}

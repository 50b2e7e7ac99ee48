package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The stub backend's endpoints for the start, login, home and work menu. */
final class StartEndpoints {
    private static final String PATH = "clientHospital/userDoctorInfoController/";

    private StartEndpoints() {
    }

    static void register(StubBackend backend) {
        // mobile + password -> the doctor's unique id
        backend.route(PATH + "userLogin", request -> {
            JSONObject doctor = backend.find("doctors", "mobile", request.get("mobile"));
            if (doctor == null || !doctor.getString("password").equals(request.get("password"))) {
                return StubBackend.fail("手机号或密码错误");
            }
            JSONObject reply = StubBackend.ok("登录成功");
            reply.put("uniqueId", doctor.getString("uniqueId"));
            return reply;
        });
        // unique id -> what the app keeps of the logged-in doctor
        backend.route(PATH + "userLoginUniqueId", request -> {
            JSONObject doctor = backend.find("doctors", "uniqueId", request.get("uniqueId"));
            if (doctor == null || request.get("uniqueId").isEmpty()) {
                return StubBackend.fail("登录已失效，请重新登录");
            }
            JSONObject reply = StubBackend.ok("登录成功");
            for (String key : new String[]{"mobile", "deptWorkstationId", "uniqueId", "checkState", "isSubject",
                    "accountId", "token", "idType", "recipeOpen"}) {
                reply.put(key, doctor.getString(key));
            }
            reply.put("personId", doctor.getString("id"));
            return reply;
        });
        // the doctor's common phrases
        backend.route(PATH + "getNormal", request -> {
            JSONArray table = new JSONArray();
            for (JSONObject row : backend.where("normals", "doctorId", request.get("doctorId"))) {
                table.add(row.getString("content"));
            }
            JSONObject reply = StubBackend.ok("查询成功");
            reply.put("table", table);
            return reply;
        });
        // the sign with which the online-education page knows the doctor
        backend.route(PATH + "onlineEducation", request -> {
            JSONObject doctor = backend.find("doctors", "id", request.get("personId"));
            if (doctor == null) {
                return StubBackend.fail("用户不存在");
            }
            JSONObject reply = StubBackend.ok("查询成功");
            reply.put("sign", Integer.toHexString((doctor.getString("id") + ":" + doctor.getString("token")).hashCode()));
            return reply;
        });
    }
}

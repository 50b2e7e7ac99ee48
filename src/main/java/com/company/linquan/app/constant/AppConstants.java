package com.company.linquan.app.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference names, keys and server addresses. Names that mean the same thing hold the same
 * value, so a value written under one name is read back under any other.
 */
public class AppConstants {

    /**
     * Address of the hospital backend, without a trailing "/". Set the system property
     * "linquan.baseUrl" to point the app at another server.
     */
    public static final String BASE_URL = System.getProperty("linquan.baseUrl", "http://127.0.0.1:8090");
    public static final String WEB_BASE_URL = BASE_URL + "/";

    // 偏好设置文件
    public static final String PREF_FILE = "app_prefs";
    public static final String PREF_NAME = PREF_FILE;
    public static final String PREFS_NAME = PREF_FILE;
    public static final String SP_FILE = PREF_FILE;
    public static final String PREF_FILE_NAME = PREF_FILE;
    public static final String prefFileName = PREF_FILE;

    // 登录用户id
    public static final String KEY_PERSON_ID = "personId";
    public static final String PERSON_ID = KEY_PERSON_ID;
    public static final String USER_ID = KEY_PERSON_ID;
    public static final String KEY_DOCTOR_ID = KEY_PERSON_ID;
    public static final String PREF_KEY_DOCTOR_ID = KEY_PERSON_ID;

    // 科室工作站id
    public static final String KEY_DEPT_WORKSTATION_ID = "deptWorkstationId";
    public static final String DEPT_WORKSTATION_ID = KEY_DEPT_WORKSTATION_ID;

    // 用户类型
    public static final String KEY_ID_TYPE = "idType";
    public static final String PERSON_TYPE = KEY_ID_TYPE;

    // 实名认证状态
    public static final String KEY_CHECK_STATE = "checkState";
    public static final String IS_REAL_NAME = KEY_CHECK_STATE;
    public static final String REAL_NAME_STATUS = KEY_CHECK_STATE;

    public static final String KEY_AGREEMENT_ACCEPTED = "agreementAccepted";
    public static final String KEY_UNIQUE_ID = "uniqueId";
    public static final String KEY_PERMISSION_REQUESTED = "permissionRequested";
    public static final String KEY_CLIENT_ID = "clientId";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_USER_SIG = "userSig";
    public static final String KEY_IS_SUBJECT = "isSubject";
    public static final String prefTokenKey = "token";
    public static final String RECIPE_OPEN = "recipeOpen";
    public static final String DOWNLOAD_URL = "downloadUrl";
    public static final String VERSION_NAME = "versionName";

    public static final String KEY_FACTORY_ID = "factoryId";
    public static final String KEY_DRUG_TYPE = "drugType";
    public static final String KEY_DRUG_TYPE_NAME = "drugTypeName";
    public static final String KEY_BLIND_AREA_NAME = PREF_FILE;
    public static final String KEY_RECORD = KEY_DEPT_WORKSTATION_ID;

    // 当前会话的消息列表
    public static List<Object> sessionCacheList = new ArrayList<>();
    public static List<Object> sessionExtraList = new ArrayList<>();
    public static List<Object> sessionTempList = new ArrayList<>();
}

/*
 * Holds the base URL and relative endpoint paths for the Api interface; they are compile-time
 * constants because Retrofit annotation values must be.
 */
package com.telsavia.mobitrixbusinesssuite.common;

public class CommonSourceAPI {

    public static final String MAIN_URL = "https://backend.example";

    public static final String SAVE_USER_TOKEN = "saveUserTokenData";
    public static final String SAVE_DEVICE_DATA = "saveTelsaviaAppDeviceData";
    public static final String GET_APP_LATEST_VERSION = "getAndroidLatestVersionByAppName/{appName}";
    public static final String SAVE_USER_CONSENT = "saveTelsaviaAppUserConsent";
    public static final String GET_USER_CONSENT = "getTelsaviaAppUserConsent/{deviceId}";
    public static final String UPDATE_FCM_TOKEN_BY_DEVICE_ID = "crm/updateDigitalContentTokenByDeviceId/{deviceId}/{fcmToken}";


    private CommonSourceAPI() {
    }

}

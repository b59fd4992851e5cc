/*
 * Retrofit service interface for the backend calls that save user tokens, device data and user
 * consent, read consent and the latest app version, and update the FCM token. Each annotation
 * takes its relative path from CommonSourceAPI, and each method returns a Call that the caller
 * must execute or enqueue.
 */
package com.telsavia.mobitrixbusinesssuite.common;

import com.telsavia.mobitrixbusinesssuite.model.TelsaviaAppDeviceData;
import com.telsavia.mobitrixbusinesssuite.model.TelsaviaAppUserConsent;
import com.telsavia.mobitrixbusinesssuite.model.UserToken;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Api {
    @POST(CommonSourceAPI.SAVE_USER_TOKEN)
    Call<UserToken> saveUserToken(@Body UserToken userToken);

    @GET(CommonSourceAPI.GET_APP_LATEST_VERSION)
    Call<String> getLatestAppVersion(@Path("appName") String appName);

    @POST(CommonSourceAPI.SAVE_DEVICE_DATA)
    Call<TelsaviaAppDeviceData> saveDeviceData(@Body TelsaviaAppDeviceData appDeviceData);

    @POST(CommonSourceAPI.SAVE_USER_CONSENT)
    Call<TelsaviaAppUserConsent> saveUserConsent(@Body TelsaviaAppUserConsent appUserConsent);

    @GET(CommonSourceAPI.GET_USER_CONSENT)
    Call<TelsaviaAppUserConsent> getUserConsent(@Path("deviceId") String deviceId);

    /**
     * Both values travel only as path segments and the POST has no body; the Void type means the
     * response body is ignored.
     */
    @POST(CommonSourceAPI.UPDATE_FCM_TOKEN_BY_DEVICE_ID)
    Call<Void> updateFcmToken(@Path("deviceId") String deviceId, @Path("fcmToken") String fcmToken);
}

package com.telsavia.mobitrixbusinesssuite.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    public static final String COMMUNICATION_APP = "https://comm.example/";
    public static final String COMMUNICATION_APP_LOCAL = "http://192.168.2.31:8082/";
    public static final String DOWNLOAD_APP = "https://apps.example/";
    public static final String DOWNLOAD_APP_TEST = "https://apps.example/test/";
    static Integer refNo;
    static boolean isOrderPlaced, isWebOrder, impMessage, allowDownload, allowedAppUpdate, allowDeleteContent;

    private static Retrofit retrofit;
    private static String currentBaseUrl = ""; // Track the current base URL

    public static Integer getRefNo() {
        return refNo;
    }

    public static void setRefNo(Integer refNo) {
        APIClient.refNo = refNo;
    }

    public static boolean isIsOrderPlaced() {
        return isOrderPlaced;
    }

    public static void setIsOrderPlaced(boolean isOrderPlaced) {
        APIClient.isOrderPlaced = isOrderPlaced;
    }

    public static boolean isIsWebOrder() {
        return isWebOrder;
    }

    public static void setIsWebOrder(boolean isWebOrder) {
        APIClient.isWebOrder = isWebOrder;
    }

    public static boolean isImpMessage() {
        return impMessage;
    }

    public static void setImpMessage(boolean impMessage) {
        APIClient.impMessage = impMessage;
    }

    public static boolean isAllowDownload() {
        return allowDownload;
    }

    public static void setAllowDownload(boolean allowDownload) {
        APIClient.allowDownload = allowDownload;
    }

    public static boolean isAllowAppUpdate() {
        return allowedAppUpdate;
    }

    public static void setAllowAppUpdatet(boolean allowUpdate) {
        APIClient.allowedAppUpdate = allowUpdate;
    }

    public static boolean isAllowDeleteContent() {
        return allowDeleteContent;
    }

    public static void setAllowDeleteContent(boolean allowDeleteContent) {
        APIClient.allowDeleteContent = allowDeleteContent;
    }

    private APIClient() {
    } // Private constructor to prevent instantiation

    public static synchronized Retrofit getClient(String baseURL) {
        String appBaseUrl = COMMUNICATION_APP;
        // Only picks between the two constants: any URL containing "test" or a 192.168 LAN prefix
        // maps to the local server, everything else to production. A null baseURL throws
        // NullPointerException here.
        if(baseURL.contains("test") || baseURL.contains("http://192.168")){
            appBaseUrl = COMMUNICATION_APP_LOCAL;
        }
        // A run on this machine points the client at the backend stand-in: -Dbackend.url=http://127.0.0.1:<port>/
        appBaseUrl = System.getProperty("backend.url", appBaseUrl);
        // Ensure base URL ends with a slash
        if (!appBaseUrl.endsWith("/")) {
            // Retrofit rejects a base URL without a trailing slash; both constants already have
            // one.
            appBaseUrl = appBaseUrl + "/";
        }

        // Check if we need to create a new instance
        if (retrofit == null || !appBaseUrl.equals(currentBaseUrl)) {
            // The cached instance is rebuilt only when the chosen URL changes; synchronized keeps
            // this check-and-replace atomic across threads.
            currentBaseUrl = appBaseUrl; // Update the current base URL

            Gson gson = new GsonBuilder().setLenient().create();

            // Configure OkHttpClient
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // callTimeout bounds the whole call, so connect, read and write together never exceed
            // 30 seconds.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS) // Connection timeout
                    .readTimeout(30, TimeUnit.SECONDS) // Read timeout
                    .writeTimeout(30, TimeUnit.SECONDS) // Write timeout
                    .callTimeout(30, TimeUnit.SECONDS); // Call timeout

            // Add a unique correlation ID to each request
            httpClientBuilder.addInterceptor(chain -> {
                // A new id is made once per call; retries and redirects inside OkHttp reuse the
                // same request.
                String correlationId = UUID.randomUUID().toString(); // Generate a unique identifier
                Request original = chain.request();
                // header() replaces any existing value with the same name.
                Request request = original.newBuilder()
                        .header("platform", "Android-App") // Add platform header
                        .header("X-Correlation-Id", correlationId) // Add correlation ID header
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request); // Proceed with the modified request
            });
            // Added after the header interceptor, so it logs the request as it is sent.
            httpClientBuilder.addInterceptor(loggingInterceptor);

            // Build Retrofit instance
            retrofit = new Retrofit.Builder()
                    .baseUrl(appBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClientBuilder.build())
                    // Retrofit's default on Android, stated so that a host not named Dalvik
                    // (Robolectric) also answers on the main thread
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }

        return retrofit;
    }

    /**
     * Writes the same flag as setAllowAppUpdatet.
     */
    public static void setAllowAppUpdate(boolean allowAppUpdate) {
        APIClient.allowedAppUpdate = allowAppUpdate;
    }
}

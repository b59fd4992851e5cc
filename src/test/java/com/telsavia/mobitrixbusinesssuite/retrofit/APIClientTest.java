/*
 * Starts BackendStandIn on a free loopback port and exercises the Retrofit client from getClient.
 * First it checks the base URL chosen with no backend.url property. Then, with the property
 * pointing at the local server, it checks a plain-text version answer, a device save whose OkHttp
 * log must not hold the body, the FCM token update, and the headers the calls carry. The earlier
 * property value is restored in finally.
 */
package com.telsavia.mobitrixbusinesssuite.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.telsavia.mobitrixbusinesssuite.common.Api;
import com.telsavia.mobitrixbusinesssuite.model.TelsaviaAppDeviceData;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendStandIn;

/** The client getClient builds, as the app's calls reach the backend through it. */
@RunWith(RobolectricTestRunner.class)
public class APIClientTest {

    @Test
    public void getClientPicksTheHostAddsHeadersAndReadsPlainText() throws Exception {
        // clearProperty returns the previous value, which is kept so finally can put it back.
        String otherUrl = System.clearProperty("backend.url"); // without the setting: the code's own choice
        BackendStandIn backend = new BackendStandIn(0);
        try {
            // A base URL ending in /test/ selects COMMUNICATION_APP_LOCAL, while the plain portal
            // URL selects COMMUNICATION_APP.
            assertEquals(APIClient.COMMUNICATION_APP, APIClient.getClient("https://portal.example/").baseUrl().toString());
            assertEquals(APIClient.COMMUNICATION_APP_LOCAL, APIClient.getClient("https://portal.example/test/").baseUrl().toString());

            // From here each call below goes to the local server.
            System.setProperty("backend.url", backend.url());
            Api api = APIClient.getClient("https://portal.example/").create(Api.class);
            // The server answers this entry as text/plain, giving the raw body 21.1-2.
            backend.latestVersions.put("TelsaviaApp", "21.1-2");
            // answered as plain text: only a lenient Gson reads it as a String
            assertEquals("21.1-2", api.getLatestAppVersion("TelsaviaApp").execute().body());

            TelsaviaAppDeviceData device = new TelsaviaAppDeviceData();
            device.setDeviceId("d-1");
            device.setFcmToken("old");
            List<String> logged = new ArrayList<>();
            Handler log = new Handler() {
                @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
                @Override public void flush() { }
                @Override public void close() { }
            };
            Logger.getLogger(OkHttpClient.class.getName()).addHandler(log); // where OkHttp logs off Android
            api.saveDeviceData(device).execute();
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(log);
            // A non-empty log shows the handler really caught OkHttp output, so the next check
            // cannot pass just because nothing was logged.
            assertFalse(logged.isEmpty());
            // the log shows the call, never the device data it carries
            assertFalse(logged.stream().anyMatch(line -> line.contains("\"fcmToken\"")));
            // nothing in the app calls updateFcmToken: the call itself, a "/" in the token included
            assertTrue(api.updateFcmToken("d-1", "new/token:1").execute().isSuccessful());
            // The slash is sent encoded, so the path keeps the four segments of the server's crm/3
            // route. The server decodes the token and stores it whole.
            assertEquals("new/token:1", backend.devices.get("d-1").get("fcmToken").getAsString());

            // received is in call order: index 0 is the version request and index 1 is the device
            // save.
            Headers first = backend.received.get(0).headers, second = backend.received.get(1).headers;
            assertEquals("Android-App", first.getFirst("platform"));
            assertNotNull(first.getFirst("X-Correlation-Id"));
            // Two calls through the same client get different ids, so the correlation id is made
            // per request.
            assertNotEquals(first.getFirst("X-Correlation-Id"), second.getFirst("X-Correlation-Id"));
        } finally {
            backend.stop();
            // Restores the earlier setting, or clears it if there was none.
            if (otherUrl == null) System.clearProperty("backend.url"); else System.setProperty("backend.url", otherUrl);
        }
    }
}

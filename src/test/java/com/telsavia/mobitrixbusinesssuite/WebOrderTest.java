/*
 * Each push is delivered by calling handleIntent on a Robolectric-built service, using PushTest's
 * message builder. The first test advances the main looper five seconds, so MainActivity's
 * periodic check hands the order to the page as a pushedOrderData call. The second test calls
 * StopPlayingMusic, waits on shared preferences and then resets the beep count.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telsavia.mobitrixbusinesssuite.retrofit.APIClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A delivered web order reaches the open page, and the page can silence the alert loop. */
@RunWith(RobolectricTestRunner.class)
public class WebOrderTest {

    /**
     * The web-order flag is set through a static call on APIClient, so it is cleared after each
     * test to keep one test's order out of the next.
     */
    @After
    public void noOrderLeft() {
        APIClient.setIsWebOrder(false);
    }

    private FirebaseFBMessagingService push() {
        FirebaseFBMessagingService service = Robolectric.setupService(FirebaseFBMessagingService.class);
        service.handleIntent(PushTest.fcm("Table 4's Order", PushTest.BODY)); // a quote reaches the page as text
        return service;
    }

    @Test
    public void fiveSecondCheckHandsThePushToThePage() {
        MainActivity main = AppTestSupport.startMain();
        push();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Title and body are passed as quoted strings. The data's inner quotes arrive escaped,
        // giving {\"orderId\":7} inside the script.
        assertEquals("javascript:pushedOrderData(\"Table 4's Order\",\"" + PushTest.BODY + "\",\"{\\\"orderId\\\":7}\");",
                AppTestSupport.page(main).getLastEvaluatedJavascript());
    }

    @Test
    public void stopPlayingMusicStopsTheNextTick() throws InterruptedException {
        MainActivity.WebViewJavaScriptInterface page = AppTestSupport.bridge(AppTestSupport.startMain());
        FirebaseFBMessagingService service = push();
        page.StopPlayingMusic();
        // The stop value is written off the test thread, so the preference is polled every 100 ms
        // for at most 200 rounds, about 20 seconds, until it reads NN.
        for (int i = 0; i < 200 && !"NN".equals(AppTestSupport.prefs().getString("stopPlayingMusic", null)); i++) {
            Thread.sleep(100);
        }
        assertEquals("NN", AppTestSupport.prefs().getString("stopPlayingMusic", null));
        assertNull(service.tracks);

        // beapCnt is set to 3 first so the reset to 0 is visible. The default -1 would show up if
        // the key had been removed instead.
        AppTestSupport.prefs().edit().putInt("beapCnt", 3).commit();
        page.onNewOrderDialogCloseAnd();
        assertEquals(0, AppTestSupport.prefs().getInt("beapCnt", -1));
    }
}

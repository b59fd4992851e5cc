/*
 * Sends back key presses to MainActivity. When the WebView has history, back goes back one page
 * and shows a sign-out reminder toast. With history cleared, the first press leaves the activity
 * open and the second finishes it.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Back walks the web history; without history a second press within 2 s closes the app. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

    /**
     * A full press is a down event followed by an up event, both dispatched through the activity.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void goesBackThenClosesOnSecondPress() {
        MainActivity main = AppTestSupport.startMain();
        // Two pushed entries give the WebView a page to go back to.
        AppTestSupport.page(main).pushEntryToHistory("https://portal.example");
        AppTestSupport.page(main).pushEntryToHistory("https://portal.example/orders");
        back(main);
        assertEquals(1, AppTestSupport.page(main).getGoBackInvocations());
        assertEquals("Sign out before close", ShadowToast.getTextOfLatestToast());

        AppTestSupport.webView(main).clearHistory();
        back(main);
        // The first press without history only arms the close, so the activity is still running.
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }
}

/*
 * Checks two speech paths. The page's textToSpeechData call speaks through the TextToSpeech that
 * MainActivity creates. CommunicationManager.MessageController, with both flags "Yes", plays one
 * tone and reads the message aloud on its own threads.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    @Test
    public void pageSpeaksAndManagerBeepsAndReads() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taken right after setup, so this is the instance MainActivity made. The manager's
        // instance later replaces it as the last one.
        TextToSpeech pageTts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        MainActivity.WebViewJavaScriptInterface app = AppTestSupport.bridge(activity);

        app.textToSpeechData("Table four is ready");
        assertEquals("Table four is ready", shadowOf(pageTts).getLastSpokenText());

        CommunicationManager manager = new CommunicationManager(activity.getApplicationContext());
        manager.MessageController("New order received", "Yes", "Yes");
        // The tone and the speech run off the test thread. Without both joins the asserts could
        // run before either has happened.
        manager.beepThread.join();
        manager.readThread.join();
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        // Reads the last instance again, which is now the manager's rather than the page's.
        assertEquals("New order received", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}

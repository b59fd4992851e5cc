/*
 * Resolves a browsable VIEW link through the package manager, runs RedirectActivity on it and
 * checks what it starts. A callback carrying access_token leads to a login URL that MainActivity
 * then loads. A callback on another host starts nothing and finishes the activity.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The browser hands the login redirect to RedirectActivity, which opens MainActivity on the token URL. */
@RunWith(RobolectricTestRunner.class)
public class RedirectTest {

    /**
     * resolveActivity returns null when the manifest has no browsable handler for the URI, and
     * reading activityInfo would then throw. The resolved component is copied onto the intent
     * before the activity is built.
     */
    private Activity open(String uri) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = app.getPackageManager().resolveActivity(view, 0).activityInfo;
        view.setComponent(new ComponentName(target.packageName, target.name));
        return Robolectric.buildActivity(RedirectActivity.class, view).setup().get();
    }

    @Test
    public void tokenOpensTheLoginUrlAndOtherHostsStartNothing() {
        Activity redirect = open("https://portal.example/callback?access_token=t0k");
        Intent started = shadowOf(redirect).getNextStartedActivity();
        assertEquals("https://portal.example/login?access_token=t0k", started.getStringExtra("url_to_load"));
        AppTestSupport.grantAll();
        // MainActivity is started with the same intent RedirectActivity produced, and its page
        // must load that URL.
        MainActivity main = AppTestSupport.startMain(started);
        assertEquals("https://portal.example/login?access_token=t0k", AppTestSupport.page(main).getLastLoadedUrl());

        // the token reaches the login URL as it came, its encoded characters kept
        started = shadowOf(open("https://portal.example/callback?access_token=a%2Bb%3D")).getNextStartedActivity();
        assertEquals("https://portal.example/login?access_token=a%2Bb%3D", started.getStringExtra("url_to_load"));

        // This intent is built without resolving or the browsable category. A host other than
        // portal.example must start nothing and leave the activity finishing.
        redirect = Robolectric.buildActivity(RedirectActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/callback"))).setup().get();
        assertNull(shadowOf(redirect).getNextStartedActivity());
        assertTrue(redirect.isFinishing());
    }
}

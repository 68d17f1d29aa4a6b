/*
 * Drives MainActivity under Robolectric and checks three things: after setup the bundled game page
 * is loaded into the web view with scripts on, the window is immersive and the banner is attached;
 * a banner created before destroy is detached once the pending main-looper work runs; and back
 * finishes the activity.
 */
package com.test.adsyandex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import hh.rpgmakerplayer.webviewmodule.rpgPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsTheGameFullScreenWithTheBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rpgPlayerView game = activity.findViewById(R.id.rpgwebview);
        assertEquals("file:///android_asset/www/index.html", shadowOf(game).getLastLoadedUrl());
        assertTrue(game.getSettings().getJavaScriptEnabled());
        // The masked value is non-zero only when the sticky immersive flag is set on the decor
        // view.
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // A non-null parent shows the banner is still in the view tree after setup.
        assertNotNull(activity.findViewById(R.id.banner).getParent());
    }

    @Test
    public void bannerLoadedAfterDestroyIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View banner = controller.get().findViewById(R.id.banner);
        controller.destroy();
        // Right after destroy the banner keeps its parent, because the work queued on the main
        // looper has not run yet.
        assertNotNull(banner.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner.getParent());
    }

    @Test
    public void backEndsTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity must end, not just move its task to the back.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

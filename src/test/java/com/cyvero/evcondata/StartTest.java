/*
 * Checks app start-up: the splash must finish after its timed animations and hand over to
 * Homepage, and every manifest activity must open without finishing.
 */
package com.cyvero.evcondata;

import static com.cyvero.evcondata.Screens.nextScreen;
import static com.cyvero.evcondata.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void framesComeOnlyAsTheClockMoves() {
        // Frames are paused at a 100 ms delay, so animations advance only as the looper clock is
        // moved by hand.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
    }

    @Test
    public void splashFinishesAndOpensHomepageWhenItsLastAnimationEnds() {
        CYVERO splash = open(CYVERO.class);
        long start = SystemClock.uptimeMillis();
        // The loop is capped at 100 steps of 100 ms, 10 seconds in all, and stops as soon as the
        // splash finishes.
        for (int frame = 0; frame < 100 && !splash.isFinishing(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(splash.isFinishing());
        // At least 4200 ms of clock time must pass, so a splash that ends early fails.
        assertTrue(SystemClock.uptimeMillis() - start >= 4200);
        assertEquals(Homepage.class.getName(), nextScreen(splash));
    }

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.cyvero.evcondata", PackageManager.GET_ACTIVITIES).activities;
        // The manifest declares 40 activities. Adding or removing one changes this count.
        assertEquals(40, activities.length);
        for (ActivityInfo info : activities) {
            // The class name doubles as the failure message, naming the activity that finished.
            Activity activity = open(Class.forName(info.name).asSubclass(Activity.class));
            assertFalse(info.name, activity.isFinishing());
        }
    }
}

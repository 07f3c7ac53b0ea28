/*
 * Robolectric tests of the splash screen's timed hand-off. On launch the screen waits three
 * seconds on the main looper's virtual clock, then finishes itself. It starts the swipe tutorial
 * when no showcase value is stored, and the main screen once that value is written. The second
 * test shows that stopping the screen during the wait starts nothing, and that restarting it and
 * waiting the full delay again starts exactly one screen.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Application context, so the test reads and writes the same preference store the activity
     * sees.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void opensTheTutorialAfterThreeSecondsOnAFirstLaunchThenTheMainScreen() {
        // With nothing stored yet, the first launch lands on the tutorial, and the purchase type
        // still reads -1, meaning unset.
        assertEquals(SwipeToolTipActivity.class.getName(), launch());
        assertEquals(-1, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.inAppPurchaseTypeKey));
        // Storing 0 under the showcase key makes the next launch skip the tutorial and open the
        // main screen.
        PreferenceStore.putInt(context, PreferenceStore.showcaseHomeKey, 0);
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void leavingWithinTheDelayOpensNothingAndComingBackOpensTheNextScreenOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // 2000 ms pass, 1000 ms short of the delay, before the screen is paused and stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        controller.pause().stop();
        // Another 5000 ms carries the clock well past the 3000 ms mark, so a null start here shows
        // that stopping suppressed the pending start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().resume();
        // A full 3000 ms after restart and resume, the tutorial opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(SwipeToolTipActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // A second poll returning null shows that only one start was queued across the stop and
        // restart.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    private String launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2900 ms and then 100 ms bracket the 3000 ms delay: nothing may start just before it, and
        // the activity must be finishing exactly at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}

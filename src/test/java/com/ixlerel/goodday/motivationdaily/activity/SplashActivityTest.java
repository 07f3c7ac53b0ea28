package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void opensTheTutorialAfterThreeSecondsOnAFirstLaunchThenTheMainScreen() {
        assertEquals(SwipeToolTipActivity.class.getName(), launch());
        assertEquals(-1, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.inAppPurchaseTypeKey));
        PreferenceStore.putInt2(context, PreferenceStore.showcaseHomeKey, 0);
        assertEquals(MainActivity.class.getName(), launch());
    }

    private String launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}

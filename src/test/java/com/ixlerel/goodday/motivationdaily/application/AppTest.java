/*
 * Checks the interstitial ad's life cycle through its log lines under the InterstitialAd tag.
 * There is one load when the application starts. A cancelled return from the menu then gives a
 * show followed by a fresh load. The ad unit id is read from resources, so the expected messages
 * match the configured id.
 */
package com.ixlerel.goodday.motivationdaily.application;

import android.app.Activity;
import android.content.Intent;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.activity.MenuItemsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theInterstitialLoadsAtStartAndShowsOnReturnFromTheMenuThenReloads() {
        String id = RuntimeEnvironment.getApplication().getString(R.string.interstitial_ad_id);
        // Only the start-up load is logged before any activity is built.
        assertEquals(Arrays.asList("loaded " + id), adLog());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_menu).performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuItemsActivity.class.getName(), menu.getComponent().getClassName());
        // Feeds RESULT_CANCELED back from the menu, and this return is what produces the show and
        // the reload.
        shadowOf(activity).receiveResult(menu, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("loaded " + id, "shown " + id, "loaded " + id), adLog());
    }

    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        // Keeps only the message text, in logged order, so whole lists can be compared exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) messages.add(item.msg);
        return messages;
    }
}

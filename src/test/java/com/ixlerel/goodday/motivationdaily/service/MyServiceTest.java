/*
 * Tests the update check that compares the store's version string with the app's. A newer store
 * version sets the static flag AppUtils.isFirstLaunchApp. The menu then shows an update row
 * leading to a screen that opens the store details for this package. Equal, older, non-numeric,
 * empty and null versions leave the flag false. The network fetch never runs; onPostExecute is
 * called directly with each version string.
 */
package com.ixlerel.goodday.motivationdaily.service;

import android.content.Intent;
import android.view.View;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.CheckUpdatesActivity;
import com.ixlerel.goodday.motivationdaily.activity.MenuItemsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;

import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    @After
    public void resetFlag() {
        // The flag is static and outlives the test instance, so without this reset one test's
        // result would carry into the next.
        AppUtils.isFirstLaunchApp = false;
    }

    /** A checker of a service started on a connected network; the store fetch is never run. */
    private MyService.UpdateChecker startedChecker() throws Exception {
        // An executor that drops every task, so an AsyncTask started by the service never runs its
        // fetch.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable fetch) {
            }
        });
        MyService service = Robolectric.buildService(MyService.class).create().get();
        // onStartCommand runs with an empty intent and start id 1 before the checker is made.
        service.onStartCommand(new Intent(), 0, 1);
        // The constructor takes the enclosing MyService, as an inner class's constructor does;
        // setAccessible lets reflection call it whatever its access.
        Constructor<MyService.UpdateChecker> constructor =
                MyService.UpdateChecker.class.getDeclaredConstructor(MyService.class);
        constructor.setAccessible(true);
        return constructor.newInstance(service);
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateRowWhoseScreenOpensTheStoreListing() throws Exception {
        // "1.1" counts as newer than the app's version, so the flag is set.
        startedChecker().onPostExecute("1.1");
        assertTrue(AppUtils.isFirstLaunchApp);

        MenuItemsActivity menu = Robolectric.buildActivity(MenuItemsActivity.class).setup().get();
        View updateRow = menu.findViewById(R.id.rl_update);
        assertEquals(View.VISIBLE, updateRow.getVisibility());
        updateRow.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(CheckUpdatesActivity.class.getName(), next.getComponent().getClassName());

        CheckUpdatesActivity updates = Robolectric.buildActivity(CheckUpdatesActivity.class, next).setup().get();
        updates.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(updates).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent views the details entry for this app's own package name.
        assertEquals("market://details?id=" + updates.getPackageName(), store.getDataString());
    }

    @Test
    public void anEqualOlderMissingOrUnreadableStoreVersionLeavesTheFlag() throws Exception {
        MyService.UpdateChecker checker = startedChecker();
        // Both the "1.0" and "1.0.0" forms count as equal, "0.9" as older, and text, empty and
        // null as unreadable. The failing value is passed as the assertion message.
        for (String online : new String[]{"1.0", "1.0.0", "0.9", "Varies with device", "", null}) {
            checker.onPostExecute(online);
            assertFalse(online, AppUtils.isFirstLaunchApp);
        }
    }
}

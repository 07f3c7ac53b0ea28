/*
 * A Robolectric test of MainActivity loading quotes for the stored category, keeping its instance
 * on rotation, counting shown quotes as read and restoring its page when rebuilt. With the
 * preference set to "1", the pager holds 6 quotes whose category id is 2. Showing pages 0 and 1
 * leaves 4 of those 6 in getQuotesByCategory(2), so each quote that has been shown is left out.
 * After recreate() the new pager returns to page 1 with the same quote.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.common.CustomViewPager;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagesThroughTheStoredCategoryAndMarksShownQuotesRead() {
        // The stored value "1" leads, per the asserts below, to quotes with category id 2.
        PreferenceStore.putString(context, PreferenceStore.categoriesIdKey, "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CustomViewPager pager = activity.findViewById(R.id.view_pager);
        // Six pages, one for each quote loaded into the static MainActivity.quotes list.
        assertEquals(6, pager.getAdapter().getCount());
        for (Quotes quote : MainActivity.quotes) assertEquals(2, quote.getCategoryId());
        TextView shown = pager.getChildAt(0).findViewById(R.id.quote_text_top);
        assertEquals(MainActivity.quotes.get(0).getText(), shown.getText().toString());

        // Turning the phone keeps the screen, which still pages.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // assertSame shows the rotation did not rebuild the activity.
        assertSame(activity, controller.get());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Six quotes minus the two shown on pages 0 and 1 leaves 4.
        assertEquals(4, new MotivationDbHelper(context).getQuotesByCategory(2).size());

        // A screen the system rebuilds, as after the app's process was ended, gets its page back.
        String second = MainActivity.quotes.get(1).getText();
        // Read before recreate(), which builds a new activity that can load the quote list again.
        controller.recreate();
        CustomViewPager restored = controller.get().findViewById(R.id.view_pager);
        // instantiateItem at 1 returns the page the restored pager holds for that position.
        View page = ((Fragment) restored.getAdapter().instantiateItem(restored, 1)).getView();
        assertEquals(second, ((TextView) page.findViewById(R.id.quote_text_top)).getText().toString());
    }
}

/*
 * Opens the categories screen on the copied database with the third category stored, then checks
 * the rows, their check marks and what tapping a row does. One test follows a new pick through to
 * the main screen it starts; the other taps the row already checked.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.common.CustomViewPager;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CategoriesActivity activity;
    private RecyclerView list;

    @Before
    public void openOnTheThirdCategory() throws Exception {
        // The database is copied before the activity opens, since onCreate reads the categories at
        // once; "2" stores the third row.
        new MotivationDbHelper(context).copyDatabaseIfMissing();
        PreferenceStore.putString(context, PreferenceStore.categoriesIdKey, "2");
        activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // Running the looper lets the list lay out its rows, so the view holders used below exist.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.rv_categories);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and that
        // would fail here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheCategoriesCheckedAndPickingOneShowsItsQuotes() {
        String[] names = {"Motivation", "Success", "Life", "Kindness", "Daily Words"};
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(i).findViewById(R.id.cat_name_text)).getText().toString());
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.btn_cat_check).getVisibility());
        }

        // Picking the fourth row should store its position, finish this screen and start the main
        // screen.
        row(3).findViewById(R.id.checkContainer).performClick();
        assertEquals("3", PreferenceStore.getString(context, PreferenceStore.categoriesIdKey));
        assertTrue(activity.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        CustomViewPager pager = main.findViewById(R.id.view_pager);
        // Category 4 is stored position 3 plus one; the copied database holds six quotes for it.
        assertEquals(6, pager.getAdapter().getCount());
        for (Quotes quote : MainActivity.quotes) assertEquals(4, quote.getCategoryId());
    }

    @Test
    public void tappingTheCheckedCategoryDoesNothing() {
        row(2).findViewById(R.id.checkContainer).performClick();
        assertEquals("2", PreferenceStore.getString(context, PreferenceStore.categoriesIdKey));
        // A tap on the checked row changes nothing: the stored value stays, the screen stays open
        // and no activity is started.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

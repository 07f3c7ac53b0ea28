/*
 * Robolectric tests that like quotes on MainActivity and check which quote ids the database helper
 * then lists as favourites. Quotes are liked either by a downward fling on a page or by the
 * favourite button. A free user is stopped after three likes: PaidSelectionActivity is started
 * instead and nothing more is stored. A stored purchase type of 1 lifts that limit, and a database
 * whose stored version was raised still keeps a new like. start() sets the shared activity and
 * pager fields, and every other helper depends on them.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.TestSupport;
import com.ixlerel.goodday.motivationdaily.common.CustomViewPager;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLikeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built on the application context before any activity exists; favouriteIds reads through it,
     * so it sees the likes the activity writes.
     */
    private final MotivationDbHelper db = new MotivationDbHelper(context);
    private MainActivity activity;
    private CustomViewPager pager;

    @Test
    public void aFreeUserLikesThreeQuotesThenGetsThePurchaseScreen() {
        start();
        // Likes quote 0 with a downward fling on whichever pager child shows it.
        swipeDown(0);
        showPage(1);
        // The button likes the quote on the current page, here quote 1.
        activity.findViewById(R.id.btn_favourite).performClick();
        showPage(2);
        swipeDown(2);
        // Three likes so far; the expected list keeps the order the likes were made in.
        assertEquals(Arrays.asList(quoteId(0), quoteId(1), quoteId(2)), favouriteIds());
        // At the limit, the button on the already-liked quote 2 starts no purchase screen.
        activity.findViewById(R.id.btn_favourite).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        showPage(3);
        // A fourth like by fling is refused and opens PaidSelectionActivity.
        swipeDown(3);
        assertEquals(PaidSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_favourite).performClick();
        assertEquals(PaidSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Neither refused like was stored: still three favourites.
        assertEquals(3, favouriteIds().size());
    }

    @Test
    public void aPaidUserLikesBeyondThree() throws IOException {
        // Purchase type 1 is stored before launch, so the activity treats the user as paid.
        PreferenceStore.putInt(context, PreferenceStore.inAppPurchaseTypeKey, 1);
        // The database file must exist before likes are written directly through the helper.
        db.copyDatabaseIfMissing();
        // Quotes 7, 8 and 9 are liked directly, so the paid user starts with three favourites.
        for (int id = 7; id <= 9; id++) {
            Quotes liked = new Quotes();
            liked.setQuoteId(id);
            liked.setAuthorId(1);
            db.updateFavourite(liked);
        }
        start();
        swipeDown(0);
        showPage(1);
        activity.findViewById(R.id.btn_favourite).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Five favourites: the new like of quote 1 went through with no purchase screen.
        assertEquals(Arrays.asList(quoteId(0), quoteId(1), 7, 8, 9), favouriteIds());
    }

    @Test
    public void afterAnUpdateRaisesTheDatabaseVersionALikeIsKept() throws IOException {
        db.copyDatabaseIfMissing();
        SQLiteDatabase installed = SQLiteDatabase.openDatabase(
                context.getDatabasePath("motivation.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Raises the installed database's stored version to 2 before the activity opens it, as
        // after an app update; a like made afterwards must still be listed.
        installed.setVersion(2);
        installed.close();
        start();
        swipeDown(0);
        assertEquals(Arrays.asList(quoteId(0)), favouriteIds());
    }

    private void start() {
        // setup() takes the activity through create, start and resume, so the pager and its first
        // pages exist when it is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.view_pager);
    }

    private void showPage(int position) {
        pager.setCurrentItem(position);
        // Runs the work posted on the main looper, so the new page's view is built before a button
        // on it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void swipeDown(int position) {
        // Pager children are not in adapter order and include off-screen pages, so each one is
        // matched by its top text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            TextView text = page.findViewById(R.id.quote_text_top);
            if (text.getText().toString().equals(MainActivity.quotes.get(position).getText())) {
                // A fling of (0, 300) on the page's swipe area, which these tests use as a
                // downward swipe.
                TestSupport.fling(page.findViewById(R.id.swipe_area), 0, 300);
            }
        }
    }

    private int quoteId(int position) {
        return MainActivity.quotes.get(position).getQuoteId();
    }

    private List<Integer> favouriteIds() {
        List<Integer> ids = new ArrayList<>();
        // Ids stay in the order getFavouriteQuotes returns them.
        for (Quotes quote : db.getFavouriteQuotes()) ids.add(quote.getQuoteId());
        return ids;
    }
}

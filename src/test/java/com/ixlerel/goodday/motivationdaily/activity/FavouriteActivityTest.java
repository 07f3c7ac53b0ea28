/*
 * Exercises the favourites list and the viewer it opens, using the copied database. The first test
 * likes two quotes directly in the database, then follows a tap into the viewer, a save from it by
 * an upward fling, and the removal of both favourites until the empty text shows. The second gives
 * the viewer hand-made quotes to check how a quote's text is split per category, and that a
 * rebuilt viewer returns to its page.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFavouritesRemovesThemAndOpensTheViewerThatSaves() throws Exception {
        MotivationDbHelper db = new MotivationDbHelper(context);
        db.copyDatabaseIfMissing();
        // Setting authorId to 1 and writing it with updateFavourite likes a quote, as
        // MainActivity.animateLike does; ids 7 and 26 exist in the copied database.
        for (int id : new int[]{7, 26}) {
            Quotes quote = new Quotes();
            quote.setQuoteId(id);
            quote.setAuthorId(1);
            db.updateFavourite(quote);
        }
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_favourite);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 holds quote 7, since removing it later leaves 26. The row shows the quote with its
        // author line, and the category name below.
        assertEquals("Success is built from habits nobody sees.\n - GoodDay", text(first, R.id.quote_text_view));
        assertEquals("Category: Success", text(first, R.id.date_text_view));

        // Tapping row 1 should start the viewer with the list and that position, so the pager
        // opens on page 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkContainer).performClick();
        ActivityController<FavouriteViewActivity> viewer = Robolectric.buildActivity(FavouriteViewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CustomViewPager pager = viewer.get().findViewById(R.id.favourite_pager);
        assertEquals(1, pager.getCurrentItem());
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        // The text is shown split: the part up to and including the semicolon, above the rest,
        // which keeps its leading space.
        assertEquals("Courage;", text(page, R.id.quoteLineOneA));
        assertEquals(" Say yes to the task that scares you a little.", text(page, R.id.quoteFullTextA));

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        View other = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // An upward fling of 300 pixels on page 0's swipe area is expected to start a share
        // chooser; the 200 ms idle lets delayed work posted by the gesture run.
        TestSupport.fling(other.findViewById(R.id.quoteShareSwipeLayout), 0, -300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent chooser = shadowOf(viewer.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an intent for SaveGalleryActivity. Building that activity plays the
        // user's choice, and pausing then resuming the viewer plays the return to it.
        Intent save = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Robolectric.buildActivity(SaveGalleryActivity.class, save).setup();
        viewer.pause().resume();
        // Only the flung page shows its loading label; page 1 is not affected.
        assertEquals(View.VISIBLE, other.findViewById(R.id.loadingLabelA).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loadingLabelA).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Image save to gallary.", ShadowToast.getTextOfLatestToast());
        // The image goes to a GoodDayQuotes folder on external storage, and exactly one file is
        // expected there.
        File saved = new File(Environment.getExternalStorageDirectory(), "GoodDayQuotes");
        assertEquals(1, saved.listFiles().length);

        // first still holds row 0's view, so this removes quote 7; the list shrinks at once and 26
        // is left.
        first.findViewById(R.id.btn_fav_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(26, db.getFavouriteQuotes().get(0).getQuoteId());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_fav_btn).performClick();
        assertEquals(0, db.getFavouriteQuotes().size());
        // Removing the last favourite makes the adapter swap to the empty text, the case
        // FavouriteActivity itself handles only when it opens.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_favourite_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void onlyCategoryFiveSplitsAHeadingOffAtTheColon() {
        PreferenceStore.putInt(context, PreferenceStore.themeSelectedKey, 4);
        ArrayList<Quotes> quotes = new ArrayList<>();
        // Three cases: category 5 with a colon, category 5 without one, and category 1 with a
        // colon, which stays whole in the plain text with the author layout hidden.
        for (String[] row : new String[][]{{"5", "Focus: Do one thing"}, {"5", "No colon here"}, {"1", "Plain: text"}}) {
            Quotes quote = new Quotes();
            quote.setCategoryId(Integer.parseInt(row[0]));
            quote.setText(row[1]);
            quotes.add(quote);
        }
        // "pos" 1 opens on the middle quote, so the rebuild below has a page other than the first
        // to restore.
        Intent intent = new Intent(context, FavouriteViewActivity.class).putExtra("pos", 1)
                .putParcelableArrayListExtra("array", quotes);
        ActivityController<FavouriteViewActivity> viewer = Robolectric.buildActivity(FavouriteViewActivity.class, intent).setup();
        CustomViewPager pager = viewer.get().findViewById(R.id.favourite_pager);
        shadowOf(Looper.getMainLooper()).idle();
        View[] pages = new View[3];
        for (int i = 0; i < 3; i++) pages[i] = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
        assertEquals("Focus", text(pages[0], R.id.quoteLineOneB));
        assertEquals(" Do one thing", text(pages[0], R.id.quoteFullTextB));
        assertEquals(View.GONE, pages[1].findViewById(R.id.quoteLineOneB).getVisibility());
        assertEquals("No colon here", text(pages[1], R.id.quoteFullTextB));
        assertEquals(View.GONE, pages[2].findViewById(R.id.authorLayout).getVisibility());
        assertEquals("Plain: text", text(pages[2], R.id.plainQuoteTextB));

        // A viewer the system rebuilds, as after the app's process was ended, gets its page back.
        viewer.recreate();
        CustomViewPager restored = viewer.get().findViewById(R.id.favourite_pager);
        // After recreate the pager is a new view, yet page 1 still shows its quote, so both the
        // position and the passed list come back.
        assertEquals("No colon here", text(((Fragment) restored.getAdapter().instantiateItem(restored, 1)).getView(), R.id.quoteFullTextB));
    }
}

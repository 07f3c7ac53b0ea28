/*
 * Robolectric tests of the search field on MainActivity. search() types a query and idles the main
 * looper so the result list is filtered and laid out before rows are read. Matching ignores case,
 * shows every quote for an empty query, and shows an empty-text view when nothing matches. Tapping
 * a result relaunches MainActivity on that quote's page after a short delay. The heart on a result
 * row adds or removes a favourite, and a free user who already has three gets the purchase screen
 * instead.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.time.Duration;

import unnamed.MotivationDbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivitySearchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    private RecyclerView search(String query) {
        EditText field = activity.findViewById(R.id.et_search);
        field.requestFocus();
        field.setText(query);
        // Lets the posted filtering and RecyclerView layout run, so view holders exist for the
        // rows read next.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rv_search);
    }

    private View row(RecyclerView results, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out; only rows 0
        // and 1 are asked for after an idle.
        return results.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapHeart(RecyclerView results) {
        // Idles first, because the previous tap may have rebound the list and row 0 must be
        // current before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        row(results, 0).findViewById(R.id.btn_fav_btn).performClick();
    }

    @Test
    public void typingFiltersAllQuotesAndATapShowsTheResultInThePager() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView results = search("STEP");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_search_layer).getVisibility());
        // "STEP" matches two quotes, so matching ignores case; list rows add a " - GoodDay" author
        // line to the quote text.
        assertEquals(2, results.getAdapter().getItemCount());
        TextView second = row(results, 1).findViewById(R.id.quote_text_view);
        assertEquals("Little steps every day still carry you far.\n - GoodDay", second.getText().toString());

        row(results, 1).performClick();
        // The click starts nothing at once; after 70 ms of main-looper time the MainActivity
        // intent is there.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The relaunched activity opens its pager on page 1, which shows the matched quote without
        // the author line.
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CustomViewPager pager = shown.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        TextView text = page.getView().findViewById(R.id.quote_text_top);
        assertEquals("Little steps every day still carry you far.", text.getText().toString());
    }

    @Test
    public void anEmptyQueryRestoresEveryQuoteAndNoMatchShowsTheEmptyText() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView results = search("nothing like this");
        // A query with no match hides the list and shows tv_search_empty.
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_search_empty).getVisibility());
        search("");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_search_empty).getVisibility());
        // Clearing the query shows the list again with all 30 quotes.
        assertEquals(30, results.getAdapter().getItemCount());
    }

    @Test
    public void theHeartTogglesAFavouriteAndAFreeUserWithThreeGetsThePurchaseScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MotivationDbHelper db = new MotivationDbHelper(context);
        // Likes a quote by a downward fling on the first swipe area found in the pager.
        TestSupport.fling(activity.findViewById(R.id.view_pager).findViewById(R.id.swipe_area), 0, 300);
        // Searching for the liked quote's exact text puts it in row 0, where the heart shows the
        // filled drawable.
        RecyclerView results = search(MainActivity.quotes.get(0).getText());
        ImageView heart = row(results, 0).findViewById(R.id.btn_fav_btn);
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
        tapHeart(results);
        // Tapping the filled heart removes the favourite, leaving none.
        assertEquals(0, db.getFavouriteQuotes().size());

        results = search("Kind");
        tapHeart(results);
        // Row 0 of "Kind" is quote 19; one tap adds it and a second tap removes it.
        assertEquals(19, db.getFavouriteQuotes().get(0).getQuoteId());
        tapHeart(results);
        assertEquals(0, db.getFavouriteQuotes().size());

        // Quotes 1 to 3 are liked directly, filling the free limit of three.
        for (int id = 1; id <= 3; id++) {
            Quotes quote = new Quotes();
            quote.setQuoteId(id);
            quote.setAuthorId(1);
            db.updateFavourite(quote);
        }
        tapHeart(results);
        assertEquals(PaidSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The refused tap opened PaidSelectionActivity and stored nothing: still three favourites.
        assertEquals(3, db.getFavouriteQuotes().size());
    }
}

/*
 * Robolectric test that stores a category id and opens MainActivity as if from a notification
 * carrying a plain quote. It then finds the QuoteFragment pages for MainActivity.quotes entries 0
 * and 1 and checks which heading and quote views each one shows.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuoteFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theFifthCategorySplitsHeadingAndBodyAndShowsTextWithoutAColonWhole() {
        // Written before buildActivity, so the value is already stored when setup runs.
        PreferenceStore.putString(context, PreferenceStore.categoriesIdKey, "4");
        Quotes plain = new Quotes();
        plain.setText("Rest if you must, but do not give up.");
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("isFromNotification", "1").putExtra("objQuotes", plain);
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // any page is searched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        View split = page(activity, 1);
        assertEquals(View.GONE, split.findViewById(R.id.normal_author_layout).getVisibility());
        assertEquals(View.VISIBLE, split.findViewById(R.id.split_author_layout).getVisibility());
        // The heading keeps its trailing semicolon, but the body is compared after trim, so
        // leading spaces left by the split are allowed.
        assertEquals("Focus;", text(split, R.id.author_text_top));
        assertEquals("Do one thing well before you start the next.", text(split, R.id.quote_text_split_top).trim());
        assertEquals(View.VISIBLE, split.findViewById(R.id.split_quote_layout).getVisibility());
        assertEquals("Focus;", text(split, R.id.author_label_split_a));
        assertEquals("Do one thing well before you start the next.", text(split, R.id.quote_text_split_normal).trim());

        // Entry 0 should be the intent's quote. Its text has no colon or semicolon, so it shows
        // untrimmed in both quote views and the heading views are gone.
        View whole = page(activity, 0);
        assertEquals(View.GONE, whole.findViewById(R.id.author_text_top).getVisibility());
        assertEquals(plain.getText(), text(whole, R.id.quote_text_split_top));
        assertEquals(View.GONE, whole.findViewById(R.id.author_label_split_a).getVisibility());
        assertEquals(plain.getText(), text(whole, R.id.quote_text_split_normal));
    }

    private static View page(MainActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matches by reference against the static list, not by equals. Every attached fragment
            // is cast to QuoteFragment, and a position with no created page gives null.
            if (((QuoteFragment) fragment).quote == MainActivity.quotes.get(position)) return fragment.getView();
        }
        return null;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests that call copyDatabaseIfMissing first and then check what MotivationDbHelper
 * returns: a category's list should drop quotes marked read and come back whole once all are read,
 * and a stored favourite should come back with its text, author and source.
 */
package unnamed;

import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MotivationDbHelperTest {
    private final MotivationDbHelper db = new MotivationDbHelper(RuntimeEnvironment.getApplication());

    @Test
    public void aCategoryGivesItsUnreadQuotesAndStartsOverWhenAllAreRead() throws IOException {
        db.copyDatabaseIfMissing();
        markRead(1, 2, 7);
        // Quote 7 was marked read as well, yet only 1 and 2 drop out, so quote 7 is expected to
        // lie outside category 1.
        assertEquals(Arrays.asList(3, 4, 5, 6), ids(db.getQuotesByCategory(1)));
        assertEquals(30, db.getQuotesByCategory(6).size());
        markRead(3, 4, 5, 6);
        // Once all six are read the full list is expected again, and a second call must still give
        // it.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), ids(db.getQuotesByCategory(1)));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), ids(db.getQuotesByCategory(1)));
        assertEquals(5, db.getQuotesByCategory(2).size());
    }

    @Test
    public void favouritesCarryTheirCategoryName() throws IOException {
        db.copyDatabaseIfMissing();
        Quotes quote = new Quotes();
        quote.setQuoteId(26);
        quote.setAuthorId(1);
        db.updateFavourite(quote);
        // get(0) runs before the size check, so an empty list fails with IndexOutOfBoundsException
        // instead of the assertion.
        Quotes favourite = db.getFavouriteQuotes().get(0);
        assertEquals(1, db.getFavouriteQuotes().size());
        assertEquals("Courage: Say yes to the task that scares you a little.", favourite.getText());
        assertEquals("GoodDay", favourite.getAuthor());
        assertEquals("Daily Words", favourite.getSource());
    }

    private void markRead(int... quoteIds) {
        for (int id : quoteIds) {
            Quotes quote = new Quotes();
            quote.setQuoteId(id);
            // Only the id and a rank of 1 are set; the test relies on updateReadStatus treating
            // that as read.
            quote.setRank(1);
            db.updateReadStatus(quote);
        }
    }

    private static List<Integer> ids(List<Quotes> quotes) {
        List<Integer> ids = new ArrayList<>();
        for (Quotes quote : quotes) ids.add(quote.getQuoteId());
        return ids;
    }
}

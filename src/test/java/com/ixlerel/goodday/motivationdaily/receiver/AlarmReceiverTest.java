/*
 * Tests the reminder alarm. With reminders on, a broadcast to the receiver posts one notification
 * whose text is a quote from the chosen category. Tapping it opens the main screen showing that
 * quote on the first page. With reminders off, nothing is posted. The bundled quote database is
 * copied in before each broadcast so the receiver can read quotes.
 */
package com.ixlerel.goodday.motivationdaily.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * The database is copied first. The broadcast is delivered through the main looper, so idling
     * runs the receiver before the assertions.
     */
    private void alarm() throws Exception {
        new MotivationDbHelper(context).copyDatabaseIfMissing();
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAlarmPostsAQuoteOfTheChosenCategoryWhoseTapOpensTheMainScreenOnIt() throws Exception {
        PreferenceStore.putBoolean(context, PreferenceStore.isReminderKey, true);
        // Stored value 2 is checked against database category 3 below, so the stored value is one
        // below the category id used in the lookup.
        PreferenceStore.putInt(context, PreferenceStore.reminderCategoryKey, 2);
        alarm();
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        List<String> third = new ArrayList<>();
        // Membership rather than a fixed quote is checked, so any quote of that category passes.
        for (Quotes quote : new MotivationDbHelper(context).getQuotesByCategory(3)) third.add(quote.getText());
        assertTrue(third.contains(text));

        // Sending the content intent records an activity start on the application, and that
        // intent, extras included, is used to build the main screen.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        ViewGroup pager = main.findViewById(R.id.view_pager);
        TextView shown = pager.getChildAt(0).findViewById(R.id.quote_text_top);
        // The first pager page must show exactly the quote from the notification.
        assertEquals(text, shown.getText().toString());
    }

    @Test
    public void withRemindersOffTheAlarmPostsNothing() throws Exception {
        alarm();
        assertEquals(0, notifications.size());
    }
}

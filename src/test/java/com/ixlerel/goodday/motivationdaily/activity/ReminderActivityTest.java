/*
 * Robolectric tests of ReminderActivity, which schedules one daily RTC_WAKEUP alarm to
 * AlarmReceiver per reminder between a start and an end time. Per the asserts, the defaults are
 * 07:30 to 19:30 with a count of 1, and reminders start at the start time spaced by the span
 * divided by the count. With 3 reminders that gives 12 h / 3 = 4 h, so 07:30, 11:30 and 15:30. The
 * count runs from 1 to 3 for a free user and up to 4 with purchase type 2. Changing the count or
 * the start time while reminders are on reschedules the alarms, and a wheel change that puts the
 * end at or before the start is refused. Locked reminder categories open the purchase screen
 * instead.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.TestSupport;
import com.ixlerel.goodday.motivationdaily.receiver.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A shadow of the app's alarm service whose list follows each set and cancel.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    private static ReminderActivity start() {
        return Robolectric.buildActivity(ReminderActivity.class).setup().get();
    }

    private static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
    }

    /** A drag moving the wheel by the given rows (positive: later items). */
    private static void turn(View wheel, int rows) {
        // One wheel row is taken as twice 18sp in pixels, rounded.
        float row = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics()) * 2);
        // Negative y drags upward, which moves the wheel to later items.
        TestSupport.fling(wheel, 0, -rows * row);
    }

    private List<String> alarmTimes() {
        List<String> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Every alarm must be an RTC_WAKEUP, repeat daily and target AlarmReceiver.
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            assertEquals(AlarmReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            // Trigger times are formatted as HH:mm in the default time zone and sorted, so the
            // order they were scheduled in does not matter.
            times.add(new SimpleDateFormat("HH:mm", Locale.US).format(new Date(alarm.triggerAtTime)));
        }
        Collections.sort(times);
        return times;
    }

    private String startedActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void switchingRemindersOnSchedulesADailyAlarmPerReminderAndOffCancelsThem() {
        ReminderActivity activity = start();
        // Two increments take the count from 1 to 3 before switching on.
        tap(activity, R.id.increment_img, 2);
        tap(activity, R.id.switchImage, 1);
        assertEquals(Arrays.asList("07:30", "11:30", "15:30"), alarmTimes());

        // A second tap on the switch turns reminders off and cancels every alarm.
        tap(activity, R.id.switchImage, 1);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void theCountStaysWithinOneToThreeFreeAndOneToFourForTheFullVersion() {
        ReminderActivity activity = start();
        TextView count = activity.findViewById(R.id.count_txt);
        // The count stops at 3 for a free user, and the refused increments open no screen.
        tap(activity, R.id.increment_img, 4);
        assertEquals("3", count.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Four decrements stop at 1.
        tap(activity, R.id.decrement_img, 4);
        assertEquals("1", count.getText().toString());

        PreferenceStore.putInt(context, PreferenceStore.inAppPurchaseTypeKey, 2);
        tap(activity, R.id.switchImage, 1);
        tap(activity, R.id.increment_img, 4);
        assertEquals("4", count.getText().toString());
        // With type 2 the count reaches 4: 12 h / 4 = 3 h apart.
        assertEquals(Arrays.asList("07:30", "10:30", "13:30", "16:30"), alarmTimes());
        tap(activity, R.id.decrement_img, 2);
        // Two decrements while on reschedule at once: count 2, so 12 h / 2 = 6 h apart.
        assertEquals(Arrays.asList("07:30", "13:30"), alarmTimes());
    }

    @Test
    public void aWheelChangePuttingTheEndAtOrBeforeTheStartIsRefused() {
        ReminderActivity activity = start();
        tap(activity, R.id.switchImage, 1);
        WheelPicker endMeridian = activity.findViewById(R.id.end_ampm_wheel);

        // Setting the end wheel to AM would make the end 07:30, not after a start of 07:30.
        turn(endMeridian, -1);
        assertRefused(endMeridian);

        // Two rows later on the start hour gives 09:30; with count 1 the single alarm moves there.
        turn(activity.findViewById(R.id.start_hour_wheel), 2);
        assertEquals("09:30", PreferenceStore.getString(context, PreferenceStore.notificationStartTimeKey));
        assertEquals(Arrays.asList("09:30"), alarmTimes());

        // The end would again be 07:30, now before 09:30, so it is refused and the alarm stays.
        turn(endMeridian, -1);
        assertRefused(endMeridian);
        assertEquals(Arrays.asList("09:30"), alarmTimes());
    }

    private void assertRefused(WheelPicker endMeridian) {
        // The refused wheel springs back to item 1, the stored end stays 19:30 and a toast
        // explains why.
        assertEquals(1, endMeridian.getCurrentItemPosition());
        assertEquals("19:30", PreferenceStore.getString(context, PreferenceStore.notificationEndTimeKey));
        assertEquals("End time should be greater than Start time!", ShadowToast.getTextOfLatestToast());
        // Clears the toast, so the next check only sees a toast from the next refusal.
        ShadowToast.reset();
    }

    @Test
    public void aLockedCategoryOpensThePurchaseScreenAndKeepsTheStoredOne() {
        ReminderActivity activity = start();
        TextView category = activity.findViewById(R.id.category_txt);
        pickCategory(activity);
        // A free user choosing category 1 gets the purchase screen; category 0 stays stored and
        // the label keeps "Motivation".
        assertEquals(PaidSelectionActivity.class.getName(), startedActivity(activity));
        assertEquals(0, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.reminderCategoryKey));
        assertEquals("Motivation", category.getText().toString());

        Spinner spinner = activity.findViewById(R.id.spinner);
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaidSelectionActivity.class.getName(), startedActivity(activity));
        // Choosing position 2 in the spinner is refused too, and the spinner returns to position
        // 0.
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(0, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.reminderCategoryKey));

        PreferenceStore.putInt(context, PreferenceStore.inAppPurchaseTypeKey, 2);
        pickCategory(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With type 2 the same choice is stored as 1 and the label shows "Success".
        assertEquals(1, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.reminderCategoryKey));
        assertEquals("Success", category.getText().toString());
    }

    private static void pickCategory(Activity activity) {
        activity.findViewById(R.id.category_txt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Opens the picker dialog and moves its wheel one row down to the next category before
        // tapping done.
        turn(dialog.findViewById(R.id.font_picker), 1);
        dialog.findViewById(R.id.done_txt).performClick();
    }
}

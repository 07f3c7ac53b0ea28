/*
 * Screen for daily reminder settings: an on/off toggle, a start and end time chosen on 12-hour
 * wheels, a count of reminders per day and a quote category. Every setting lives in
 * PreferenceStore, which is the state the handlers share; each time is kept both as wheel
 * positions and as a 24-hour "HH:mm" string. Time edits are checked, written, and then
 * rescheduleAlarms cancels the previous set of daily repeating AlarmManager broadcasts to
 * AlarmReceiver and spreads a new set evenly across the window. Categories come from
 * MotivationDbHelper plus a trailing "Random" entry. Choosing any category after the first, or
 * raising the count past a limit, depends on the stored purchase type.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.modal.Categories;
import com.ixlerel.goodday.motivationdaily.receiver.AlarmReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;
import unnamed.TutorialGuide;

/**
 * Serves as click listener, spinner listener and wheel listener at once. Click and wheel callbacks
 * branch on the id of the view that fired, while the spinner callback serves the single category
 * spinner.
 */
public class ReminderActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, WheelPicker.OnItemSelectedListener {

    private TextView countText;
    /**
     * Six 12-hour wheels whose positions are stored in PreferenceStore. The AM/PM wheels use
     * position 0 for AM and 1 for PM, the same values kept under the meridian keys.
     */
    private WheelPicker startHourPicker, startMinutePicker, endHourPicker, endMinutePicker, startAmPmPicker, endAmPmPicker;
    private ImageView backButton, decrementButton, incrementButton, notificationToggle;
    /**
     * Both are reassigned on every schedule or cancel call, so they only hold the latest objects;
     * alarms are found again by request code, not through these fields.
     */
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;
    /**
     * Same object as this, kept for anonymous listeners and builders that need the activity as a
     * Context.
     */
    private ReminderActivity activity;
    private Spinner categorySpinner;
    private MotivationDbHelper categoryRepository;
    /**
     * Filled once in onCreate. Its indices are the values stored under reminderCategoryKey and are
     * shared by the spinner adapter and the dialog picker, so the order must stay fixed.
     */
    List<String> categoryNames;
    private LinearLayout reminderCountLayout;
    private TextView categoryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        activity = this;
        backButton = findViewById(R.id.iv_back_btn);
        decrementButton = findViewById(R.id.decrement_img);
        incrementButton = findViewById(R.id.increment_img);
        notificationToggle = findViewById(R.id.switchImage);
        startHourPicker = findViewById(R.id.start_hour_wheel);
        startMinutePicker = findViewById(R.id.start_min_wheel);
        startAmPmPicker = findViewById(R.id.start_ampm_wheel);
        endHourPicker = findViewById(R.id.end_hour_wheel);
        endMinutePicker = findViewById(R.id.end_min_wheel);
        endAmPmPicker = findViewById(R.id.end_ampm_wheel);
        countText = findViewById(R.id.count_txt);
        categorySpinner = findViewById(R.id.spinner);
        categoryText = findViewById(R.id.category_txt);
        reminderCountLayout = findViewById(R.id.reminder_count_layout);
        // A value of -1 is taken to mean the key was never written, marking a first visit; writing
        // 0 right away means the tutorial chain shows only once.
        if (PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.showcaseReminderKey)==-1){
            PreferenceStore.putInt(activity,PreferenceStore.showcaseReminderKey,0);
            showNotificationTutorial();
        }

        categoryNames=new ArrayList<String>();

        try {
            // The bundled database is copied in before categories are read. Any IOException is
            // only printed, and the screen carries on with whatever names were added before it.
            categoryRepository = new MotivationDbHelper(this);
            categoryRepository.copyDatabaseIfMissing();
            List<Categories> categories = categoryRepository.getAllCategories();
            for (Categories category : categories) {
                categoryNames.add(category.getName());
            }
            // Random is always appended last, so its index equals the number of database
            // categories.
            categoryNames.add("Random");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The adapter is built over categoryNames itself, so the spinner and the dialog picker
        // list the same entries at the same positions.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, categoryNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        categorySpinner.setAdapter(arrayAdapter);
        decrementButton.setOnClickListener(this);
        incrementButton.setOnClickListener(this);
        notificationToggle.setOnClickListener(this);
        backButton.setOnClickListener(this);
        categoryText.setOnClickListener(this);
        // initSettings runs before the wheel listeners are attached, so its
        // setSelectedItemPosition calls can't reach onItemSelected and set off validation or
        // rescheduling while stored values are being restored.
        initSettings();
        startHourPicker.setOnItemSelectedListener(this);
        startMinutePicker.setOnItemSelectedListener(this);
        startAmPmPicker.setOnItemSelectedListener(this);
        endHourPicker.setOnItemSelectedListener(this);
        endMinutePicker.setOnItemSelectedListener(this);
        endAmPmPicker.setOnItemSelectedListener(this);
        categorySpinner.setOnItemSelectedListener(this);
    }

    /**
     * Fills in a default for each reminder setting that is missing, then shows the stored state on
     * the toggle, count text, wheels, spinner and category label. It needs categoryNames filled
     * first, because the stored category index is used to look up a name.
     */
    private void initSettings() {
        // The toggle image reflects isReminderKey only; no alarms are set or checked here.
        notificationToggle.setImageResource(PreferenceStore.getBoolean(this, PreferenceStore.isReminderKey) ? R.mipmap.on_bttn : R.drawable.off_bttn);
        // A count of 0 or less counts as unset: it becomes 1, and lastRepeatCountKey is set to
        // match, so a later cancelAlarms covers exactly one alarm.
        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.repeatCountKey) <= 0) {
            countText.setText(String.valueOf(1));
            PreferenceStore.putInt(this, PreferenceStore.repeatCountKey, Integer.parseInt(countText.getText().toString()));
            PreferenceStore.putInt(this, PreferenceStore.lastRepeatCountKey, Integer.parseInt(countText.getText().toString()));

        } else {
            countText.setText(String.valueOf(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.repeatCountKey)));
        }

        // Wheel position defaults: hour position 6 and minute position 30 for both ends, start on
        // AM (0) and end on PM (1). Under the PM rule in onItemSelected, end hour position 6 gives
        // 6 + 13 = 19, which matches the "19:30" default string below.
        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startHourKey) < 0) {
            PreferenceStore.putInt(this, PreferenceStore.startHourKey, 6);
        }

        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startMinuteKey) < 0) {
            PreferenceStore.putInt(this, PreferenceStore.startMinuteKey, 30);
        }

        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startMeridianKey) < 0) {
            PreferenceStore.putInt(this, PreferenceStore.startMeridianKey, 0);
        }

        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endHourKey) < 0) {
            PreferenceStore.putInt(this, PreferenceStore.endHourKey, 6);
        }

        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endMinuteKey) < 0) {
            PreferenceStore.putInt(this, PreferenceStore.endMinuteKey, 30);
        }

        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endMeridianKey) < 0) {
            PreferenceStore.putInt(this, PreferenceStore.endMeridianKey, 1);
        }
        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.reminderCategoryKey) < 0) {
            PreferenceStore.putInt(this, PreferenceStore.reminderCategoryKey, 0);
        }

        // The time strings need their own defaults apart from the wheel positions, because
        // scheduling and isEndTimeAfterStart read only the strings.
        if (PreferenceStore.getString(this, PreferenceStore.notificationStartTimeKey).equals("")) {
            PreferenceStore.putString(this, PreferenceStore.notificationStartTimeKey, "07:30");
        }

        if (PreferenceStore.getString(this, PreferenceStore.notificationEndTimeKey).equals("")) {
            PreferenceStore.putString(this, PreferenceStore.notificationEndTimeKey, "19:30");
        }

        // Wheels are placed from the stored indices, never from the time strings.
        startHourPicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startHourKey));
        startMinutePicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startMinuteKey));
        startAmPmPicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startMeridianKey));
        endHourPicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endHourKey));
        endMinutePicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endMinuteKey));
        endAmPmPicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endMeridianKey));
        // The spinner and the text label both show the stored category index.
        categorySpinner.setSelection(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.reminderCategoryKey));
        categoryText.setText(categoryNames.get(PreferenceStore.getIntOrMinusOne(this,PreferenceStore.reminderCategoryKey)));

    }

    /**
     * Re-applies the theme on every resume, so a theme changed on another screen shows up on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(this);
        RelativeLayout rl = findViewById(R.id.reminder_layout);

        // Theme 0 maps to the background named by getThemeName(-1); any other value is passed
        // through unchanged. The name is resolved to a drawable id at run time with getIdentifier.
        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey) == 0) {
            rl.setBackground(getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(-1), "drawable", getPackageName())));

        } else {
            rl.setBackground(getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey)), "drawable", getPackageName())));
        }
        applyThemeColors();
    }

    /**
     * Tints labels, dividers, icons and wheels with a single color so they stay readable against
     * the theme background.
     */
    private void applyThemeColors() {
        // Themes flagged by isAltFontTheme get black; all others get white.
        int colorId = AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey)) ? R.color.black : R.color.white;
        ImageView bellIcon = findViewById(R.id.bell_icon);
        bellIcon.setColorFilter(ContextCompat.getColor(activity, colorId), android.graphics.PorterDuff.Mode.SRC_IN);

        ((TextView) findViewById(R.id.reminder_text)).setTextColor(ContextCompat.getColor(activity, colorId));

        categoryText.setTextColor(ContextCompat.getColor(activity, colorId));

        // setCompoundDrawableTintList exists only from API 23 (M), so older devices keep the
        // drawable's own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            categoryText.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, colorId)));
        }
        backButton.setColorFilter(ContextCompat.getColor(activity, colorId), android.graphics.PorterDuff.Mode.SRC_IN);
        findViewById(R.id.mainView).setBackgroundColor(ContextCompat.getColor(activity, colorId));
        ((TextView) findViewById(R.id.start_txt)).setTextColor(ContextCompat.getColor(activity, colorId));
        findViewById(R.id.startView).setBackgroundColor(ContextCompat.getColor(activity, colorId));
        ((TextView) findViewById(R.id.end_txt)).setTextColor(ContextCompat.getColor(activity, colorId));
        findViewById(R.id.endView).setBackgroundColor(ContextCompat.getColor(activity, colorId));
        ((TextView) findViewById(R.id.reminder_count_txt)).setTextColor(ContextCompat.getColor(activity, colorId));
        decrementButton.setColorFilter(ContextCompat.getColor(activity, colorId), android.graphics.PorterDuff.Mode.SRC_IN);
        countText.setTextColor(ContextCompat.getColor(activity, colorId));
        incrementButton.setColorFilter(ContextCompat.getColor(activity, colorId), android.graphics.PorterDuff.Mode.SRC_IN);
        findViewById(R.id.countView).setBackgroundColor(ContextCompat.getColor(activity, colorId));
        ((TextView) findViewById(R.id.times_txt)).setTextColor(ContextCompat.getColor(activity, colorId));
        findViewById(R.id.recyclerView).setBackgroundColor(ContextCompat.getColor(activity, colorId));
        findViewById(R.id.rightview).setBackgroundColor(ContextCompat.getColor(activity, colorId));
        findViewById(R.id.startTimeView).setBackgroundColor(ContextCompat.getColor(activity, colorId));
        ((TextView) findViewById(R.id.hint_txt)).setTextColor(ContextCompat.getColor(activity, colorId));
        findViewById(R.id.leftview).setBackgroundColor(ContextCompat.getColor(activity, colorId));
        findViewById(R.id.endTimeView).setBackgroundColor(ContextCompat.getColor(activity, colorId));

        // Each wheel gets two shades of the chosen color: the _50_alpha color for the other items
        // and the _alpha color for the selected item.
        if (AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey))) {
            startHourPicker.setItemTextColor(getResources().getColor(R.color.black_50_alpha));
            startHourPicker.setSelectedItemTextColor(getResources().getColor(R.color.black_alpha));

            startMinutePicker.setItemTextColor(getResources().getColor(R.color.black_50_alpha));
            startMinutePicker.setSelectedItemTextColor(getResources().getColor(R.color.black_alpha));

            startAmPmPicker.setItemTextColor(getResources().getColor(R.color.black_50_alpha));
            startAmPmPicker.setSelectedItemTextColor(getResources().getColor(R.color.black_alpha));

            endHourPicker.setItemTextColor(getResources().getColor(R.color.black_50_alpha));
            endHourPicker.setSelectedItemTextColor(getResources().getColor(R.color.black_alpha));

            endMinutePicker.setItemTextColor(getResources().getColor(R.color.black_50_alpha));
            endMinutePicker.setSelectedItemTextColor(getResources().getColor(R.color.black_alpha));

            endAmPmPicker.setItemTextColor(getResources().getColor(R.color.black_50_alpha));
            endAmPmPicker.setSelectedItemTextColor(getResources().getColor(R.color.black_alpha));
        } else {
            startHourPicker.setItemTextColor(getResources().getColor(R.color.white_50_alpha));
            startHourPicker.setSelectedItemTextColor(getResources().getColor(R.color.white_alpha));

            startMinutePicker.setItemTextColor(getResources().getColor(R.color.white_50_alpha));
            startMinutePicker.setSelectedItemTextColor(getResources().getColor(R.color.white_alpha));

            startAmPmPicker.setItemTextColor(getResources().getColor(R.color.white_50_alpha));
            startAmPmPicker.setSelectedItemTextColor(getResources().getColor(R.color.white_alpha));

            endHourPicker.setItemTextColor(getResources().getColor(R.color.white_50_alpha));
            endHourPicker.setSelectedItemTextColor(getResources().getColor(R.color.white_alpha));

            endMinutePicker.setItemTextColor(getResources().getColor(R.color.white_50_alpha));
            endMinutePicker.setSelectedItemTextColor(getResources().getColor(R.color.white_alpha));

            endAmPmPicker.setItemTextColor(getResources().getColor(R.color.white_50_alpha));
            endAmPmPicker.setSelectedItemTextColor(getResources().getColor(R.color.white_alpha));
        }

    }


    /**
     * Back button, count buttons, reminder toggle and category label all arrive here and are told
     * apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                onBackPressed();
                break;
            case R.id.decrement_img:
                // The count never drops below 1. Each accepted change is stored and passed to
                // rescheduleAlarms, which does nothing while reminders are off.
                if (Integer.parseInt(countText.getText().toString()) > 1) {
                    countText.setText(String.valueOf(Integer.parseInt(countText.getText().toString()) - 1));
                    PreferenceStore.putInt(this, PreferenceStore.repeatCountKey, Integer.parseInt(countText.getText().toString()));
                    rescheduleAlarms();
                }
                break;
            // Turning off cancels with lastRepeatCountKey, the count the alarms were actually
            // scheduled with.
            case R.id.switchImage:
                if (PreferenceStore.getBoolean(this, PreferenceStore.isReminderKey)) {
                    PreferenceStore.putBoolean(this, PreferenceStore.isReminderKey, false);
                    notificationToggle.setImageResource(R.drawable.off_bttn);
                    cancelAlarms();
                } else {
                    PreferenceStore.putBoolean(this, PreferenceStore.isReminderKey, true);
                    notificationToggle.setImageResource(R.mipmap.on_bttn);
                    // Turning reminders on schedules straight from the stored "HH:mm" strings and
                    // the current repeat count, which is recorded for cancelAlarms.
                    PreferenceStore.putInt(this, PreferenceStore.lastRepeatCountKey, PreferenceStore.getIntOrMinusOne(this, PreferenceStore.repeatCountKey));
                    scheduleAlarms(Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationStartTimeKey).split(":")[0]), Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationStartTimeKey).split(":")[1]), Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationEndTimeKey).split(":")[0]), Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationEndTimeKey).split(":")[1]), PreferenceStore.getIntOrMinusOne(this, PreferenceStore.repeatCountKey));
                }
                break;
            case R.id.increment_img:
                // The cap depends on the stored purchase type: below 2 the count can reach 3, at 2
                // or above it can reach 4. Example: type 1 with count 2 becomes 3 and reschedules,
                // while count 3 stays 3.
                if (PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.inAppPurchaseTypeKey)<2){
                    if (Integer.parseInt(countText.getText().toString())<3){
                        countText.setText(String.valueOf(Integer.parseInt(countText.getText().toString()) + 1));
                        PreferenceStore.putInt(this, PreferenceStore.repeatCountKey, Integer.parseInt(countText.getText().toString()));
                        rescheduleAlarms();
                    }else {
                        // With a type below 2, a count of exactly 3 is left unchanged; only a
                        // count above 3 opens PaidSelectionActivity.
                        if ( Integer.parseInt(countText.getText().toString())==3){

                        }else {
                            Intent i=new Intent(activity,PaidSelectionActivity.class);
                            startActivity(i);
                        }
                    }
                }else if (PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.inAppPurchaseTypeKey)>=2){
                    // With type 2 or above the count rises to at most 4, and the paid screen is
                    // never opened.
                    if (Integer.parseInt(countText.getText().toString())<4){
                        countText.setText(String.valueOf(Integer.parseInt(countText.getText().toString()) + 1));
                        PreferenceStore.putInt(this, PreferenceStore.repeatCountKey, Integer.parseInt(countText.getText().toString()));
                        rescheduleAlarms();
                    }
                }



                break;
            case R.id.category_txt:
                showCategoryDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sets repeatCount daily repeating RTC_WAKEUP alarms that split today's start-to-end window
     * into equal steps, beginning at the start time. Example: 07:30 to 19:30 with a count of 3
     * spans 43,200,000 ms, so the step is 14,400,000 ms (4 hours) and alarms go off at 07:30,
     * 11:30 and 15:30; the end time itself gets no alarm.
     */
    private void scheduleAlarms(int startHour, int startMinute, int endHour, int endMinute, int repeatCount) {
        System.out.println("=============START HOURS::::::::::::" + startHour);
        System.out.println("=============START MINUTES::::::::::::" + startMinute);
        System.out.println("=============END HOURS::::::::::::" + endHour);
        System.out.println("=============END MINUTES::::::::::::" + endMinute);

        // Both instants are built on today's date from the same Calendar. Seconds and milliseconds
        // keep their current values, so the two differ only by the hour and minute that were set.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, startMinute);
        long startMillis = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, endHour);
        calendar.set(Calendar.MINUTE, endMinute);
        long endMillis = calendar.getTimeInMillis();
        System.out.println("=============START MILLIS ::::::::::::" + startMillis);
        System.out.println("=============End Millis::::::::::::" + endMillis);

        // Integer division in milliseconds. Time edits pass isEndTimeAfterStart before they are
        // stored, so end normally lies after start and the step is positive.
        long interval = (endMillis - startMillis) / repeatCount;

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int i = 0;
        // A do-while, so the first alarm is set before the count is checked.
        do {
            System.out.println("VALUE OF MILLI SECONDS1 " + startMillis);
            // A slot that has already passed today moves to tomorrow. The shift stays in
            // startMillis, so once one slot moves, every later slot moves by the same day.
            // Example: at 12:00 with slots 07:30, 11:30 and 15:30, the first becomes tomorrow
            // 07:30 and the others tomorrow 11:30 and 15:30.
            if (startMillis < System.currentTimeMillis())
                startMillis = startMillis + AlarmManager.INTERVAL_DAY;
            System.out.println("VALUE OF MILLI SECONDS2 " + startMillis);

            // Request code i gives each slot its own PendingIntent. With an identical intent, a
            // repeated code would return the same PendingIntent and replace that alarm.
            // cancelAlarms relies on the codes running from 0 to count - 1.
            pendingIntent = PendingIntent.getBroadcast(this, i, new Intent(this, AlarmReceiver.class), 0);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    startMillis,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent);
            i++;
            startMillis = startMillis + interval;
        } while (i < repeatCount);
    }

    /**
     * Rebuilds the PendingIntent for request codes 0 up to lastRepeatCountKey - 1 and cancels each
     * one; the matching intent and request code are what let AlarmManager find the alarms
     * scheduleAlarms set. The count has to be read before lastRepeatCountKey is overwritten.
     */
    private void cancelAlarms() {
        for (int i = 0; i < PreferenceStore.getIntOrMinusOne(this, PreferenceStore.lastRepeatCountKey); i++) {
            try {
                // The base context is used here instead of the activity; PendingIntent matching
                // compares the intent and request code, not the context object.
                pendingIntent = PendingIntent.getBroadcast(getBaseContext(), i, new Intent(getBaseContext(), AlarmReceiver.class), 0);
                alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles every time wheel. It builds the candidate 24-hour string from the changed wheel plus
     * the current values of the other wheels, stores it, and checks it. On success the wheel's
     * position key is stored and alarms are rescheduled; on failure the old string is put back and
     * the wheel returns to its stored position.
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {

        // the wheels show a 12-hour clock; times are stored as 24-hour "HH:mm"
        String prevStartTime=PreferenceStore.getString(this,PreferenceStore.notificationStartTimeKey);
        // Both old strings are saved first, because the candidate must be written to
        // PreferenceStore before isEndTimeAfterStart, which reads only the stored strings, can
        // check it.
        String prevEndTime=PreferenceStore.getString(this,PreferenceStore.notificationEndTimeKey);
        switch (picker.getId()) {
            case R.id.start_ampm_wheel:
                String startHour = "";
                // PM (position 1) adds 13 to the hour wheel position, and a result of 24 becomes
                // 12 for noon. Example: position 6 gives 19, and position 11 gives 24, which
                // becomes 12.
                if (position == 1) {
                    startHour = String.valueOf(startHourPicker.getCurrentItemPosition() + 13);
                    startHour = "" + (startHour.equals("24") ? "12" : startHour);
                } else {
                    // AM takes the hour item's text, and a 12 becomes 00 for the midnight hour.
                    startHour = (String) endHourPicker.getData().get(startHourPicker.getCurrentItemPosition());
                    startHour = "" + (startHour.equals("12") ? "00" : startHour);
                }
                startHour = startHour
                        + ":" + (String) (startMinutePicker.getData().get(startMinutePicker.getCurrentItemPosition()));
                Log.e("startTime", "" + startHour);
                PreferenceStore.putString(this, PreferenceStore.notificationStartTimeKey, startHour);

                // Only the meridian position is stored on success; the hour and minute keys keep
                // their earlier values.
                if (isEndTimeAfterStart()) {
                    PreferenceStore.putInt(this, PreferenceStore.startMeridianKey, position);
                    rescheduleAlarms();
                } else {
                    // Restoring the wheel reads the meridian key, which is still unchanged here
                    // because it is written only in the success branch.
                    startAmPmPicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startMeridianKey));
                    PreferenceStore.putString(this, PreferenceStore.notificationStartTimeKey, prevStartTime);
                }
                break;
            // Same steps as the start case, applied to the end wheels and the end keys.
            case R.id.end_ampm_wheel:
                String endHour = "";
                if (position == 1) {
                    endHour = String.valueOf(endHourPicker.getCurrentItemPosition() + 13);
                    endHour = "" + (endHour.equals("24") ? "12" : endHour);
                } else {
                    endHour = (String) endHourPicker.getData().get(endHourPicker.getCurrentItemPosition());
                    endHour = "" + (endHour.equals("12") ? "00" : endHour);
                }
                endHour = endHour
                        + ":" + (String) (endMinutePicker.getData().get(endMinutePicker.getCurrentItemPosition()));
                Log.e("endTime", "" + endHour);

                PreferenceStore.putString(this, PreferenceStore.notificationEndTimeKey, endHour);
                if (isEndTimeAfterStart()) {
                    PreferenceStore.putInt(this, PreferenceStore.endMeridianKey, position);
                    rescheduleAlarms();
                } else {
                    endAmPmPicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endMeridianKey));
                    PreferenceStore.putString(this, PreferenceStore.notificationEndTimeKey, prevEndTime);
                }
                break;

            // Here position belongs to the hour wheel itself, while the meridian comes from the
            // AM/PM wheel's current position.
            case R.id.start_hour_wheel:
                startHour = "";
                if (startAmPmPicker.getCurrentItemPosition() == 1) {
                    startHour = String.valueOf(position + 13);
                    startHour = "" + (startHour.equals("24") ? "12" : startHour);
                } else {
                    startHour = (String) endHourPicker.getData().get(position);
                    startHour = "" + (startHour.equals("12") ? "00" : startHour);
                }
                startHour = startHour
                        + ":" + (String) (startMinutePicker.getData().get(startMinutePicker.getCurrentItemPosition()));
                Log.e("startTime", "" + startHour);

                PreferenceStore.putString(this, PreferenceStore.notificationStartTimeKey, startHour);
                if (isEndTimeAfterStart()) {
                    PreferenceStore.putInt(this, PreferenceStore.startHourKey, position);
                    rescheduleAlarms();
                } else {
                    startHourPicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startHourKey));
                    PreferenceStore.putString(this, PreferenceStore.notificationStartTimeKey, prevStartTime);
                }
                break;
            // End-hour version; the minute part still comes from the end minute wheel's current
            // item.
            case R.id.end_hour_wheel:
                endHour = "";
                if (endAmPmPicker.getCurrentItemPosition() == 1) {
                    endHour = String.valueOf(position + 13);
                    endHour = "" + (endHour.equals("24") ? "12" : endHour);
                } else {
                    endHour = (String) endHourPicker.getData().get(position);
                    endHour = "" + (endHour.equals("12") ? "00" : endHour);
                }

                endHour = endHour
                        + ":" + (String) (endMinutePicker.getData().get(endMinutePicker.getCurrentItemPosition()));
                Log.e("endTime", "" + endHour);
                PreferenceStore.putString(this, PreferenceStore.notificationEndTimeKey, endHour);
                if (isEndTimeAfterStart()) {
                    PreferenceStore.putInt(this, PreferenceStore.endHourKey, position);
                    rescheduleAlarms();
                } else {
                    endHourPicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endHourKey));
                    PreferenceStore.putString(this, PreferenceStore.notificationEndTimeKey, prevEndTime);
                }
                break;

            // A minute change keeps the hour and meridian as the wheels show them and takes the
            // minute text at the new position.
            case R.id.start_min_wheel:
                startHour = "";
                if (startAmPmPicker.getCurrentItemPosition() == 1) {
                    startHour = String.valueOf(startHourPicker.getCurrentItemPosition() + 13);
                    startHour = "" + (startHour.equals("24") ? "12" : startHour);
                } else {
                    startHour = (String) endHourPicker.getData().get(startHourPicker.getCurrentItemPosition());
                    startHour = "" + (startHour.equals("12") ? "00" : startHour);
                }

                startHour = startHour
                        + ":" + (String) (startMinutePicker.getData().get(position));

                Log.e("startTime", "" + startHour);
                PreferenceStore.putString(this, PreferenceStore.notificationStartTimeKey, startHour);
                if (isEndTimeAfterStart()) {
                    PreferenceStore.putInt(this, PreferenceStore.startMinuteKey, position);
                    rescheduleAlarms();
                } else {
                    startMinutePicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.startMinuteKey));
                    PreferenceStore.putString(this, PreferenceStore.notificationStartTimeKey, prevStartTime);
                }
                break;
            // End-minute version of the minute case.
            case R.id.end_min_wheel:

                endHour = "";
                if (endAmPmPicker.getCurrentItemPosition() == 1) {
                    endHour = String.valueOf(endHourPicker.getCurrentItemPosition() + 13);
                    endHour = "" + (endHour.equals("24") ? "12" : endHour);
                } else {
                    endHour = (String) endHourPicker.getData().get(endHourPicker.getCurrentItemPosition());
                    endHour = "" + (endHour.equals("12") ? "00" : endHour);
                }

                endHour = endHour
                        + ":" + (String) (endMinutePicker.getData().get(position));
                Log.e("endTime", "" + endHour);
                PreferenceStore.putString(this, PreferenceStore.notificationEndTimeKey, endHour);

                if (isEndTimeAfterStart()) {
                    PreferenceStore.putInt(this, PreferenceStore.endMinuteKey, position);
                    rescheduleAlarms();
                } else {
                    endMinutePicker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.endMinuteKey));
                    PreferenceStore.putString(this, PreferenceStore.notificationEndTimeKey, prevEndTime);
                }

                break;

        }
    }

    /**
     * True only when the stored end time is strictly later than the stored start on the same day.
     * Hours are compared first and minutes only on a tie, and a false result also shows a toast.
     * Example: 07:30 to 07:45 passes, while 07:30 to 07:30 and 19:30 to 07:30 both fail. Both
     * strings must be in "H:mm" form with a colon.
     */
    public boolean isEndTimeAfterStart() {
        if (Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationEndTimeKey).split(":")[0]) > Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationStartTimeKey).split(":")[0])) {
            return true;
        } else {
            if (Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationEndTimeKey).split(":")[0]) == Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationStartTimeKey).split(":")[0])) {
                if (Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationEndTimeKey).split(":")[1]) > Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationStartTimeKey).split(":")[1]))
                    return true;
                else {
                    Toast.makeText(this, "End time should be greater than Start time!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(this, "End time should be greater than Start time!", Toast.LENGTH_SHORT).show();
                return false;
            }

        }

    }

    /**
     * Acts only while reminders are on. The order matters: cancel with the old lastRepeatCountKey,
     * then record the new count, then schedule, so a later cancel covers exactly the alarms now
     * set. Example: going from 2 to 3 cancels codes 0 and 1, stores 3, then sets codes 0, 1 and 2.
     */
    public void rescheduleAlarms() {
        if (PreferenceStore.getBoolean(this, PreferenceStore.isReminderKey)) {
            cancelAlarms();
            PreferenceStore.putInt(this, PreferenceStore.lastRepeatCountKey, PreferenceStore.getIntOrMinusOne(this, PreferenceStore.repeatCountKey));
            scheduleAlarms(Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationStartTimeKey).split(":")[0]), Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationStartTimeKey).split(":")[1]), Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationEndTimeKey).split(":")[0]), Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.notificationEndTimeKey).split(":")[1]), PreferenceStore.getIntOrMinusOne(this, PreferenceStore.repeatCountKey));
        }
    }

    /**
     * Spinner choice: index 0 is open to all, and any later index, including Random, needs
     * purchase type 2 or more. Otherwise the paid screen opens and the spinner goes back to the
     * stored index, leaving reminderCategoryKey unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (position>0 && PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.inAppPurchaseTypeKey) < 2) {
            startActivity(new Intent(activity, PaidSelectionActivity.class));
            categorySpinner.setSelection(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.reminderCategoryKey));
        } else {
            PreferenceStore.putInt(this, PreferenceStore.reminderCategoryKey, position);
        }

    }

    /**
     * Nothing to do here: the stored category stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * First of three tutorials chained through dismiss listeners: the toggle, then the category
     * label, then the count row.
     */
    private void showNotificationTutorial(){
        new TutorialGuide.Builder(activity)
                .setTitle("Turn on/off notification")
                .setAlignment(TutorialGuide.Alignment.center)
                .setTargetView(notificationToggle)
                .setDismissType(TutorialGuide.DismissType.outside).setDismissListener(new TutorialGuide.DismissListener() {
            @Override
            public void onDismiss(View view) {
                showCategoryTutorial();

            }
        })
                .build()
                .show();
    }

    /**
     * Second step; dismissing it opens the count tutorial.
     */
    private void showCategoryTutorial(){
        new TutorialGuide.Builder(activity)
                .setTitle("Select category")
                .setAlignment(TutorialGuide.Alignment.center)
                .setTargetView(categoryText)
                .setDismissType(TutorialGuide.DismissType.outside).setDismissListener(new TutorialGuide.DismissListener() {
            @Override
            public void onDismiss(View view) {
                showReminderCountTutorial();

            }
        }).build()
                .show();
    }

    /**
     * Last step, with no dismiss listener, so the chain ends here.
     */
    private void showReminderCountTutorial(){
        new TutorialGuide.Builder(activity)
                .setTitle("Number of reminder")
                .setAlignment(TutorialGuide.Alignment.center)
                .setTargetView(reminderCountLayout)
                .setDismissType(TutorialGuide.DismissType.outside)
                .build()
                .show();
    }

    /**
     * Category picker shown as a dialog at the bottom of the screen, as an alternative to the
     * spinner. It applies the same purchase rule when Done is tapped, and Cancel closes it without
     * saving.
     */
    private void showCategoryDialog() {

        final Dialog dialog = new Dialog(new ContextThemeWrapper(activity, R.style.DialogSlideAnim));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_font);
        // Full width with a transparent window background, so only the layout's content is drawn;
        // the attributes below then pin it to the bottom with a slide-up animation.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Starting from a copy of the current attributes keeps the other window settings; only
        // size, gravity and animation change.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.BottomUpAnim;
        dialog.getWindow().setAttributes(wmlp);
        final WheelPicker picker = dialog.findViewById(R.id.font_picker);
        TextView cancel = dialog.findViewById(R.id.cancel_txt);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView done = dialog.findViewById(R.id.done_txt);
        // Same list as the spinner, so picker positions equal stored category indices.
        picker.setData(categoryNames);
        picker.setSelectedItemPosition(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.reminderCategoryKey));
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A locked choice opens the paid screen and the label keeps showing the stored
                // category. Otherwise the chosen index is stored and its name shown.
                int position = picker.getCurrentItemPosition();
                if (position>0 && PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.inAppPurchaseTypeKey) < 2) {
                    startActivity(new Intent(activity, PaidSelectionActivity.class));
                   categoryText.setText(categoryNames.get(PreferenceStore.getIntOrMinusOne(ReminderActivity.this, PreferenceStore.reminderCategoryKey)));
                    dialog.dismiss();
                } else {
                    PreferenceStore.putInt(ReminderActivity.this, PreferenceStore.reminderCategoryKey, position);
                   categoryText.setText(categoryNames.get(position));
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }


}

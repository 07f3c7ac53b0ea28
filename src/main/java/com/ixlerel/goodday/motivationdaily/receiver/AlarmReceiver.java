/*
 * When its alarm broadcast arrives and the reminder preference is on, picks a random quote from
 * the chosen reminder category and posts it as a notification that opens MainActivity. pickQuote
 * reads the stored category index, loads that category's quotes from the database and shuffles
 * them. showNotification skips a null quote or one with empty text. The quote id serves both as
 * the notification id and as the PendingIntent request code.
 */
package com.ixlerel.goodday.motivationdaily.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import java.util.Collections;
import java.util.List;

import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;

@SuppressWarnings("unchecked")
public class AlarmReceiver extends BroadcastReceiver {

    private List<Quotes> quotes;

    @Override
    public void onReceive(final Context context, Intent intent) {

        // With the reminder switched off, the broadcast is ignored and no database read happens.
        boolean isOn = PreferenceStore.getBoolean(context, PreferenceStore.isReminderKey);
        if (isOn) {
            Quotes objQuotes = pickQuote(context);
            showNotification(context, objQuotes);
        }
    }

    private static void showNotification(Context context, Quotes objQuote) {
        // Covers both a failed pick, which returns null, and a quote with no text, so an empty
        // notification is never posted.
        if (objQuote == null || TextUtils.isEmpty(objQuote.getText())) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String title = context.getResources().getString(R.string.app_name);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // The whole Parcelable quote travels with the intent, so MainActivity can show it without
        // a database lookup.
        notificationIntent.putExtra("objQuotes", objQuote);
        notificationIntent.putExtra("isFromNotification", "1");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        // Points at res/raw/ringtone inside this app's own package.
        Uri soundUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/ringtone");

        Notification.Builder b = new Notification.Builder(context);
        // BigTextStyle shows the full quote when the notification is expanded, while the content
        // text shows it collapsed.
        b.setStyle(new Notification.BigTextStyle(b).bigText(objQuote.getText()).
                setBigContentTitle(title))
                .setContentTitle(title)
                .setContentText(objQuote.getText())
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setVibrate(new long[]{1000, 1000})
                .setLights(Color.RED, 3000, 3000)
                .setSound(soundUri)
                .setContentIntent(PendingIntent.getActivity(context, objQuote.getQuoteId(), notificationIntent, 0))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        // The same quote id replaces an earlier notification for that quote, while different
        // quotes appear side by side.
        notificationManager.notify(objQuote.getQuoteId(), b.build());
    }


    private Quotes pickQuote(Context context) {
        Quotes objQuotes = null;
        try {
            MotivationDbHelper dbHelper = new MotivationDbHelper(context);
            int reminderCategoryId = PreferenceStore.getIntOrMinusOne(context, PreferenceStore.reminderCategoryKey);
            // The stored index is shifted up by one to form the category id; for example, a stored
            // 2 queries category 3.
            quotes = dbHelper.getQuotesByCategory(reminderCategoryId + 1);
            if (quotes != null && quotes.size() > 0) {
                // Shuffling and then taking the first element gives a random quote. A null or
                // empty list leaves objQuotes null.
                Collections.shuffle(quotes);
                objQuotes = quotes.get(0);
            }

        } catch (Exception e) {
            // Any failure while reading the database ends in a null result, so no notification is
            // posted.
            e.printStackTrace();
        }
        return objQuotes;
    }


}

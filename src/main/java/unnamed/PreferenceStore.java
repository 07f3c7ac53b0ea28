/*
 * Reads and writes values in the private shared preferences file "MotivationalQuotes", either
 * through static helpers that open the file on each call or through an instance that keeps prefs
 * and an editor. Key names are public static strings held here for callers. Int, string and
 * boolean writes use commit, which writes synchronously, while putStringSet uses apply, which
 * writes in the background. Missing keys fall back to 0, -1, an empty string, false or an empty
 * list depending on the getter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PreferenceStore {

    public static String categoriesIdKey = "categories_id";
    public static String isReminderKey = "is_reminder";
    public static String isShakeKey = "is_shake";
    public static String repeatCountKey = "repeat_count";
    public static String lastRepeatCountKey = "last_repeat_count";
    public static String reminderCategoryKey = "reminder_category";

    public static String startHourKey = "start_hour";
    public static String startMinuteKey = "start_minute";
    public static String startMeridianKey = "start_meridian";
    public static String endHourKey = "end_hour";
    public static String endMinuteKey = "end_minute";
    public static String endMeridianKey = "end_meridian";

    public static String notificationEndTimeKey = "NOTIFICATION_END_TIME";
    public static String notificationStartTimeKey = "NOTIFICATION_START_TIME";

    public static String showcaseHomeKey = "showcase_home";
    public static String showcaseReminderKey = "showcase_reminder";
    public static String inAppPurchaseTypeKey = "in_app_purchase_type";

    public static String themeNewKey = "theme_new";
    public static String changeBgKey = "change_bg";
    public static String themeListSelectedKey = "theme_list_selected";
    public static String themeSelectedKey = "theme_selected";
    public static String themeSelectedPositionKey = "theme_selected_position";

    public static String countViewDialog = "count_view_dialog";



    // how you access SharedPreferences
    private static int mode = Context.MODE_PRIVATE;
    /**
     * Both are set once in the constructor; edits made through editor take effect only when the
     * caller commits or applies them.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private Context context;

    public PreferenceStore(Context context) {
        this.context = context;
        // Uses the same file name and mode as the static helpers, so both paths read and write the
        // same values.
        prefs = context.getSharedPreferences("MotivationalQuotes", mode);
        editor = prefs.edit();
    }

    public static int getInt(Context context, String key) {
        return context.getSharedPreferences("MotivationalQuotes", mode).getInt(key, 0);

    }

    /**
     * Lets callers tell a missing key from a stored 0; for example, an unset position returns -1
     * rather than 0.
     */
    public static int getIntOrMinusOne(Context context, String key) {
        return context.getSharedPreferences("MotivationalQuotes", mode).getInt(key, -1);

    }

    public static void putInt(Context context, String key, int val) {
        // commit blocks until the value is written, so a read right after sees it.
        context.getSharedPreferences("MotivationalQuotes", mode).edit().putInt(key, val).commit();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences("MotivationalQuotes", mode).getString(key, "");
    }

    public static void putString(Context context, String key, String val) {
        context.getSharedPreferences("MotivationalQuotes", mode).edit().putString(key, val).commit();

    }

    public static Boolean getBoolean(Context context, String key) {
        // The result is boxed into Boolean, and a missing key gives false.
        return context.getSharedPreferences("MotivationalQuotes", mode).getBoolean(key, false);

    }

    public static void putBoolean(Context context, String key, Boolean val) {
        // val is unboxed for putBoolean, so passing null throws a NullPointerException.
        context.getSharedPreferences("MotivationalQuotes", mode).edit().putBoolean(key, val).commit();

    }

    public static void putStringSet(String key, ArrayList<String> newList, Context ctx) {
        SharedPreferences sharedPreferences = ctx.getApplicationContext().getSharedPreferences("MotivationalQuotes", mode);
        // Copying into a HashSet merges duplicates and drops the list order, so getStringSet may
        // return fewer items in another order.
        Set<String> set = new HashSet<>();
        set.addAll(newList);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, set);
        // apply writes in the background, unlike the commit used by the other setters.
        editor.apply();
    }

    public static ArrayList<String> getStringSet(String key, Context ctx) {
        SharedPreferences sharedPreferences = ctx.getApplicationContext().getSharedPreferences("MotivationalQuotes", mode);
        // The stored set is read twice; when the key is absent, an empty list is returned instead
        // of null.
        if (sharedPreferences.getStringSet(key, null) != null)
            return new ArrayList<>(sharedPreferences.getStringSet(key, null));
        else
            return new ArrayList<>();
    }
}

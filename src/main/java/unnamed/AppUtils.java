/*
 * Static helpers for an Android app: hiding the soft keyboard, checking network connectivity,
 * showing and dismissing one shared loading dialog, and mapping a theme position to a theme name,
 * a font extension and dark or alternate-font flags. The two dialog methods share the static
 * mProgress field, so showLoadingDialog first dismisses any dialog still on screen before
 * replacing that reference. Theme lookups handle positions 0 to 6, with -1 also handled by
 * getThemeName, and return an empty string or false for any other position.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class AppUtils {

    public static String advanceOneSku = "good_day_advance_one";
    public static String premiumTwoSku = "good_day_premium_two";
    public static String fullVersionThreeSku = "good_day_full_version_three";
    public static String licenseKey = "MIIBIjANBgkqhkiG9w0XRPLODPQAQP7YVGUOAxFMHSYCwC2HJnkbD8qceaEWEyQ7cBQ4Fsz5fuGTaozvDVaq7+RcpXcTRs+Wg2pntbYSo9fgHRyTjCZKsJXTkWTPQpLoH9zocpCbs/10zpxKu5Tt/5LS0hKtfjv7+LDFTXn+kFAqxQGxd0BcTexLo9X86tEdqiYUJro+Zzze+MzEfOA2eVBV165rgzE8FxrS/3vQX4OWqwVYfoKHMGBemMg+HLItXtfgErc57Hqbsf/rBgZcG03cgEtonmcoJkhqol3qf39RoedOHey283RS86FUUdxr3tUAJP0tglKrtaE9GeIdKJw8qI8+gvK/dhfxkG3Op7pvkm0NJHOSCWec6d7rJCYYEsBFBETK";

    /**
     * The single loading dialog used by showLoadingDialog and dismissLoadingDialog; it stays null
     * until the first show.
     */
    public static Dialog mProgress;
    public static boolean isDialogShown;
    public static boolean isFirstLaunchApp;
    public static boolean returnToMain;

    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null active network info means there is no network at all; otherwise the connected
        // state decides.
        return networkInfo != null && networkInfo.isConnected();
    }


    public static void showLoadingDialog(Activity activity) {
        // A finishing activity gets no dialog, so its window is not given a new dialog while it is
        // going away.
        if (!activity.isFinishing()) {
            // A dialog still showing from an earlier call is closed before its only reference is
            // replaced.
            dismissLoadingDialog();
            mProgress = new Dialog(activity);
            mProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Not cancelable by the user, so it stays up until dismissLoadingDialog is called.
            mProgress.setCancelable(false);
            mProgress.show();
        }
    }

    public static void dismissLoadingDialog() {
        // The null check covers calls made before any dialog was shown, and only a dialog still
        // showing is dismissed.
        if ((mProgress != null) && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    /**
     * Position -1 gives "bg_blur"; any position not listed gives an empty string, for example 7
     * returns "".
     */
    public static String getThemeName(int pos) {
        String themeName = "";
        if (pos == 0) {
            themeName = "black_board";
        } else if (pos == 1) {
            themeName = "rising_sun";
        } else if (pos == 2) {
            themeName = "theme_two";
        } else if (pos == 3) {
            themeName = "theme_one";
        } else if (pos == 4) {
            themeName = "theme_three";
        } else if (pos == 5) {
            themeName = "theme_five";
        } else if (pos == 6) {
            themeName = "theme_four";
        } else if (pos == -1) {
            themeName = "bg_blur";
        }
        return themeName;
    }

    /**
     * Gives the same result as isDarkTheme for every int, since both are true only for 0, 2, 4 and
     * 6.
     */
    public static boolean isEvenTheme(int pos) {
        return pos == 0 || pos == 2 || pos == 4 || pos == 6;
    }

    /**
     * Only position 4 uses ".otf"; positions 0 to 3, 5 and 6 use ".ttf", and any other position
     * gives "".
     */
    public static String getFontExtension(int pos) {
        String fontName = "";
        if (pos == 0) {
            fontName = ".ttf";
        } else if (pos == 1) {
            fontName = ".ttf";
        } else if (pos == 2) {
            fontName = ".ttf";
        } else if (pos == 3) {
            fontName = ".ttf";
        } else if (pos == 4) {
            fontName = ".otf";
        } else if (pos == 5) {
            fontName = ".ttf";
        } else if (pos == 6) {
            fontName = ".ttf";
        }
        return fontName;
    }

    public static boolean isDarkTheme(int pos) {
        if (pos == 0) {
            return true;
        } else if (pos == 1) {
            return false;
        } else if (pos == 2) {
            return true;
        } else if (pos == 3) {
            return false;
        } else if (pos == 4) {
            return true;
        } else if (pos == 5) {
            return false;
        } else if (pos == 6) {
            return true;
        }
        return false;
    }

    /**
     * True only for 4 and 6, both of which are also dark themes.
     */
    public static boolean isAltFontTheme(int pos) {
        return pos == 4 || pos == 6;
    }


}

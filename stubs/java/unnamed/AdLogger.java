// Compile stand-in for the ad SDK's internal logger; only the members the app's files use.
package unnamed;

import android.util.Log;

final class AdLogger {
    private static final String TAG = "Ads";

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void warn(String message) {
        Log.w(TAG, message);
    }

    static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

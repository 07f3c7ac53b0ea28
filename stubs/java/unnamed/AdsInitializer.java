package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's start-up call; the ad service is not rebuilt here, so it only logs.
 */
public class AdsInitializer {

    public static void initialize(Context context, AdConfig config) {
        Log.d("AdsInitializer", "ads initialized");
    }
}

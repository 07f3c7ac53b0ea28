package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's full-screen ad; no ad service is reached. A load makes the ad ready at
 * once; showing a ready ad opens and closes it, which uses it up.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.d("InterstitialAd", "loaded " + adUnitId);
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.d("InterstitialAd", "shown " + adUnitId);
        listener.onAdOpened();
        listener.onAdClosed();
    }
}

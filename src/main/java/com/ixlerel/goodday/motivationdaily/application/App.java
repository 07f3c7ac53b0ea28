/*
 * Sets up advertising when the application process starts and keeps a single interstitial ad ready
 * for the rest of the app. onCreate initializes the ad SDK, starts a configuration load whose
 * result is only logged, and then creates the interstitial and requests its first ad. The static
 * showAd displays that ad only once it has loaded. The close listener requests a fresh ad, so a
 * later call can show one again.
 */
package com.ixlerel.goodday.motivationdaily.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.ixlerel.goodday.motivationdaily.R;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.ConfigLoader;
import unnamed.ConfigResult;
import unnamed.InterstitialAd;

public class App extends Application {

    /**
     * Static so that showAd can reach the ad without an App instance; it stays null until onCreate
     * has run initAds.
     */
    private static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        AdsInitializer.initialize(this, new AdConfig());
        ConfigLoader.startInit(this).setResultListener(new ResultLogger()).init();
        initAds();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Lets the app load classes from secondary dex files, and it runs before onCreate touches
        // any of them.
        MultiDex.install(this);
    }

    private void initAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Load the next ad once the current one is dismissed
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
        // Requests the first ad; later requests come only from onAdClosed.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showAd() {
        // Does nothing before initAds runs or while no ad has loaded, so a call may simply show
        // nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    class ResultLogger implements ConfigLoader.ConfigListener {
        private ResultLogger() {
        }

        @Override
        public void onResult(ConfigResult result) {
            // Concatenating with "" turns a null result into the text "null" instead of throwing.
            Log.e("Result>>", "" + result);
        }
    }
}

// Compile stand-in for the ad SDK's internal ad that AdRefreshScheduler refreshes; only the members
// the app's files use, plus what a test needs to allow a refresh and to see it arrive.
package unnamed;

import com.google.android.gms.internal.ads.zzwb;

class AdManager {
    final AdRefreshScheduler refreshScheduler = new AdRefreshScheduler(this);
    boolean refreshAllowed = true;
    int refreshCount;

    boolean isRefreshAllowed(zzwb request) {
        return refreshAllowed;
    }

    void refreshAd(zzwb request) {
        refreshCount++;
    }
}

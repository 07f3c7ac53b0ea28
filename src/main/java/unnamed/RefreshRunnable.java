/*
 * Runs a scheduled ad refresh. It clears the scheduler's pending flag, then refreshes the ad if
 * the AdManager still exists and allows a refresh; otherwise it schedules another try one minute
 * later. The weak reference lets the manager be collected, and if it is gone the run ends without
 * rescheduling.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzwb;

import java.lang.ref.WeakReference;

final class RefreshRunnable implements Runnable {
    private final AdRefreshScheduler scheduler;
    private final WeakReference<AdManager> adRef;

    RefreshRunnable(AdRefreshScheduler scheduler, WeakReference<AdManager> adWeakRef) {
        this.scheduler = scheduler;
        this.adRef = adWeakRef;
    }

    @Override
    public final void run() {
        // Cleared first, because scheduleDefaultRefresh below would otherwise refuse with "already
        // scheduled".
        scheduler.refreshScheduled = false;
        AdManager ad = adRef.get();
        if (ad == null) return;
        zzwb adRequest = scheduler.adRequest;
        if (ad.isRefreshAllowed(adRequest)) {
            ad.refreshAd(adRequest);
        } else {
            AdLogger.debug("Ad is not visible. Not refreshing ad.");
            ad.refreshScheduler.scheduleDefaultRefresh(adRequest);
        }
    }
}

package unnamed;

import com.google.android.gms.internal.ads.zzwb;

import java.lang.ref.WeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Keeps at most one pending ad refresh on the UI handler. A pause keeps the pending state so
 * resume can post it again.
 */
@SdkInternal
@ParametersAreNonnullByDefault
public final class AdRefreshScheduler {

    /**
     * Set while a refresh is pending, including while paused. Cleared when the task runs or is
     * cancelled.
     */
    boolean refreshScheduled = false;

    private final RefreshHandler handler;

    private final Runnable refreshTask;

    zzwb adRequest;

    private boolean paused = false;

    private long refreshDelay = 0L;

    public AdRefreshScheduler(AdManager ad) {
        this(ad, new RefreshHandler(UiThread.handler));
    }

    private AdRefreshScheduler(AdManager ad, RefreshHandler refreshHandler) {
        this.handler = refreshHandler;
        // Held weakly, so a pending refresh does not keep the ad alive.
        WeakReference<AdManager> adRef = new WeakReference<>(ad);
        this.refreshTask = new RefreshRunnable(this, adRef);
    }

    public final void setAdRequest(zzwb request) {
        adRequest = request;
    }

    public final void cancelRefresh() {
        refreshScheduled = false;
        handler.removeCallbacks(refreshTask);
    }

    public final void pause() {
        paused = true;
        // The flag stays set, so resume posts the refresh again using the full stored delay, not
        // the time that was left.
        if (refreshScheduled) handler.removeCallbacks(refreshTask);
    }

    /**
     * Lifts the pause and reschedules a refresh that was pending while paused.
     */
    public final void resume() {
        paused = false;
        if (refreshScheduled) {
            // Cleared first; otherwise scheduleRefresh would reject the call as already scheduled.
            refreshScheduled = false;
            scheduleRefresh(adRequest, refreshDelay);
        }
    }

    public final void refreshNow() {
        paused = false;
        refreshScheduled = false;
        // A pending delayed refresh is removed, so only this immediate one runs.
        handler.removeCallbacks(refreshTask);
        // Removes the "_ad" entry, the key batch loading uses to carry a single ad, before
        // refreshing at once.
        if (adRequest != null && adRequest.c != null)
            adRequest.c.remove("_ad");
        scheduleRefresh(adRequest, 0L);
    }

    public final boolean isRefreshScheduled() {
        return refreshScheduled;
    }

    /**
     * Schedules an ad refresh with the default delay of one minute.
     */
    public final void scheduleDefaultRefresh(zzwb request) {
        scheduleRefresh(request, 60000L);
    }

    /**
     * Records the request and, unless scheduling is paused, schedules the next ad refresh after the given delay.
     */
    public final void scheduleRefresh(zzwb request, long delay) {
        // A second call while a refresh is pending is ignored, and the first request and delay are
        // kept.
        if (refreshScheduled) {
            AdLogger.warn("An ad refresh is already scheduled.");
            return;
        }

        adRequest = request;
        refreshScheduled = true;
        refreshDelay = delay;
        // While paused, only the request and delay are recorded; resume does the posting.
        if (paused) return;

        AdLogger.debug("Scheduling ad refresh " + delay + " milliseconds from now.");
        handler.postDelayed(refreshTask, delay);
    }

}

/*
 * Tests the ad refresh timer owned by AdManager. A scheduled refresh fires once on the main looper
 * after its delay. A second schedule while one is pending is dropped, and refreshNow replaces the
 * pending one. pause keeps it pending without firing, and resume posts it again. A refused refresh
 * is rescheduled a minute later. refreshCount and refreshAllowed on the manager are how the tests
 * observe and steer refreshes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzwb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdRefreshSchedulerTest {
    private final AdManager ad = new AdManager();
    private final AdRefreshScheduler scheduler = ad.refreshScheduler;
    /**
     * The ad request passed to every schedule. Its contents are not inspected here.
     */
    private final zzwb request = new zzwb(null, null, new Bundle());
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Test
    public void scheduledRefreshRunsOnceAfterItsDelay() {
        scheduler.scheduleRefresh(request, 1000L);
        // 999 ms and then 1 ms more bracket the 1000 ms delay exactly, and five further minutes
        // show no repeat.
        looper.idleFor(Duration.ofMillis(999));
        assertEquals(0, ad.refreshCount);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, ad.refreshCount);
        assertFalse(scheduler.isRefreshScheduled());
        looper.idleFor(Duration.ofMinutes(5));
        assertEquals(1, ad.refreshCount);
    }

    @Test
    public void secondScheduleWhilePendingIsIgnored() {
        scheduler.scheduleRefresh(request, 1000L);
        // The 10 ms request is ignored while the 1000 ms one is pending, so nothing fires before
        // 1000 ms and only one refresh happens.
        scheduler.scheduleRefresh(request, 10L);
        looper.idleFor(Duration.ofMillis(999));
        assertEquals(0, ad.refreshCount);
        looper.idleFor(Duration.ofMinutes(5));
        assertEquals(1, ad.refreshCount);
    }

    @Test
    public void refreshNowReplacesAPendingRefresh() {
        scheduler.scheduleRefresh(request, 1000L);
        // Exactly one refresh after five minutes: the pending one does not fire in addition to the
        // immediate one.
        scheduler.refreshNow();
        looper.idleFor(Duration.ofMinutes(5));
        assertEquals(1, ad.refreshCount);
    }

    @Test
    public void pauseHoldsTheRefreshAndResumePostsItAgain() {
        scheduler.scheduleRefresh(request, 1000L);
        scheduler.pause();
        looper.idleFor(Duration.ofMinutes(5));
        assertEquals(0, ad.refreshCount);
        assertTrue(scheduler.isRefreshScheduled());
        scheduler.resume();
        // After resume the full 1000 ms is waited again, counted from the resume call.
        looper.idleFor(Duration.ofMillis(999));
        assertEquals(0, ad.refreshCount);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, ad.refreshCount);
    }

    @Test
    public void refusedRefreshIsScheduledAgainAMinuteLater() {
        ad.refreshAllowed = false;
        // With a zero delay the first attempt runs on this idle, is refused, and leaves a refresh
        // scheduled.
        scheduler.scheduleRefresh(request, 0L);
        looper.idle();
        assertEquals(0, ad.refreshCount);
        assertTrue(scheduler.isRefreshScheduled());
        ad.refreshAllowed = true;
        // The retry lands at 60,000 ms; at 59,999 ms it is one short. refreshAllowed is already
        // true by then, so the retry counts.
        looper.idleFor(Duration.ofMillis(59999));
        assertEquals(0, ad.refreshCount);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, ad.refreshCount);
    }
}

/*
 * Delivers one unified ad to the manager's unified ad listener and then passes the ad's info to
 * handleAdInfo. When no listener is set it does nothing, and a RemoteException is logged rather
 * than thrown.
 */
package unnamed;

import android.os.RemoteException;

final class NativeAdNotifier implements Runnable {
    private final NativeAdManager controller;
    private final UnifiedAdData ad;

    NativeAdNotifier(NativeAdManager controller, UnifiedAdData ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public final void run() {
        try {
            if (controller.state.unifiedAdListener != null) {
                controller.state.unifiedAdListener.onUnifiedAdLoaded(ad);
                controller.handleAdInfo(ad.getUnifiedAdInfo());
            }
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}

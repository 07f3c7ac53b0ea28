/*
 * Delivers one app install ad to the manager's app install listener and then passes the ad's info
 * to handleAdInfo. When no listener is set it does nothing, and a RemoteException is logged rather
 * than thrown.
 */
package unnamed;

import android.os.RemoteException;

final class AppEventNotifier implements Runnable {

    private final NativeAdManager controller;

    private final AppInstallAdData ad;

    AppEventNotifier(NativeAdManager controller, AppInstallAdData ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public final void run() {
        try {
            if (controller.state.appInstallAdListener != null) {
                controller.state.appInstallAdListener.onAppInstallAdLoaded(ad);
                controller.handleAdInfo(ad.getAppInstallAdInfo());
            }
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}

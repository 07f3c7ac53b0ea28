/*
 * Delivers one content ad to the manager's content ad listener and then passes the ad's info to
 * handleAdInfo. When no listener is set it does nothing, and a RemoteException is logged rather
 * than thrown.
 */
package unnamed;

import android.os.RemoteException;

final class ContentAdNotifier implements Runnable {

    private final NativeAdManager controller;
    private final ContentAdData ad;

    ContentAdNotifier(NativeAdManager controller, ContentAdData ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public final void run() {
        try {
            if (controller.state.contentAdListener != null) {
                controller.state.contentAdListener.onContentAdLoaded(ad);
                controller.handleAdInfo(ad.getContentAdInfo());
            }
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}

/*
 * Delivers one ad from a loaded list to whichever listener on the manager fits its type, and
 * records whether more ads follow. A unified listener takes priority: a content or app install ad
 * is converted with toUnifiedAd when one is set. Otherwise the ad goes to the listener for its own
 * type. An ad with no matching listener reports failure code 3 to the manager.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

final class AdListenerDispatcher implements Runnable {

    private final NativeAdManager controller;

    private final LoadedNativeAd ad;

    private final int index;

    private final List ads;

    AdListenerDispatcher(NativeAdManager controller, LoadedNativeAd ad, int index, List ads) {
        this.controller = controller;
        this.ad = ad;
        this.index = index;
        this.ads = ads;
    }

    @Override
    public final void run() {
        try {
            if (ad instanceof ContentAdData && controller.state.unifiedAdListener != null) {
                // True for every index except the last; with 3 ads, indexes 0 and 1 set true and
                // index 2 sets false.
                controller.moreAdsPending = (index != (ads.size() - 1));
                UnifiedAdData unifiedAd = NativeAdManager.toUnifiedAd(ad);
                controller.state.unifiedAdListener.onUnifiedAdLoaded(unifiedAd);
                // The ad's info is handled only after the listener has received the ad.
                controller.handleAdInfo(unifiedAd.getUnifiedAdInfo());
            }
            else if (ad instanceof ContentAdData && controller.state.contentAdListener != null) {
                controller.moreAdsPending = index != (ads.size() - 1);
                ContentAdData nativeContentAd = (ContentAdData) ad;
                controller.state.contentAdListener.onContentAdLoaded(nativeContentAd);
                controller.handleAdInfo(nativeContentAd.getContentAdInfo());
            }
            else if (ad instanceof AppInstallAdData && controller.state.unifiedAdListener != null) {
                controller.moreAdsPending = (index != (ads.size() - 1));
                UnifiedAdData unifiedAd = NativeAdManager.toUnifiedAd(ad);
                controller.state.unifiedAdListener.onUnifiedAdLoaded(unifiedAd);
                controller.handleAdInfo(unifiedAd.getUnifiedAdInfo());
            }
            else if (ad instanceof AppInstallAdData && controller.state.appInstallAdListener != null) {
                controller.moreAdsPending = (index != (ads.size() - 1));
                AppInstallAdData appInstallAd = (AppInstallAdData) ad;
                controller.state.appInstallAdListener.onAppInstallAdLoaded(appInstallAd);
                controller.handleAdInfo(appInstallAd.getAppInstallAdInfo());
            }
            else {
                // Passes the same last-index test, so a failure mid-list still tells the manager
                // that more ads remain.
                controller.onAdLoadFailed(3, (index != (ads.size() - 1)));
            }

        } catch (RemoteException e) {
            // A failed remote call is logged and not rethrown, so the thread running this task
            // continues.
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}

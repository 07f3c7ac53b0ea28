package unnamed;

import android.os.RemoteException;

/**
 * Hands a custom template ad to the listener registered under adapterName.
 */
final class AdapterInitRunnable implements Runnable {

    private final NativeAdManager controller;

    private final String adapterName;

    private final AdLoadResult response;

    AdapterInitRunnable(NativeAdManager controller, String adapterName, AdLoadResult adapterResponseInfo) {
        this.controller = controller;
        this.adapterName = adapterName;
        this.response = adapterResponseInfo;
    }


    @Override
    public final void run() {
        try {
            // A listener must exist for adapterName, and response.nativeAd must be a
            // CustomTemplateAdData.
            controller.state.customTemplateListeners.get(adapterName)
                    .onCustomTemplateAdLoaded((CustomTemplateAdData) response.nativeAd);
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}

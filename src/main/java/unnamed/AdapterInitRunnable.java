package unnamed;

import android.os.RemoteException;

/**
 * Hands a custom template ad to the listener registered under templateId.
 */
final class AdapterInitRunnable implements Runnable {

    private final NativeAdManager controller;

    private final String templateId;

    private final AdLoadResult response;

    AdapterInitRunnable(NativeAdManager controller, String templateId, AdLoadResult response) {
        this.controller = controller;
        this.templateId = templateId;
        this.response = response;
    }


    @Override
    public final void run() {
        try {
            // A listener must exist for templateId, and response.nativeAd must be a
            // CustomTemplateAdData.
            controller.state.customTemplateListeners.get(templateId)
                    .onCustomTemplateAdLoaded((CustomTemplateAdData) response.nativeAd);
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}

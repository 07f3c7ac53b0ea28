package unnamed;

import android.os.RemoteException;

final class AdapterResponseRunnable implements Runnable {

    private final NativeAdManager controller;

    private final CustomTemplateResponse request;

    /**
     * The listener is looked up by the response's template id and must already be registered.
     */
    AdapterResponseRunnable(NativeAdManager controller, CustomTemplateResponse wrapper) {
        this.controller = controller;
        this.request = wrapper;
    }

    @Override
    public final void run() {

        try {
            String adapterName = request.getTemplateId();
            controller.state.customTemplateListeners.get(adapterName).onCustomTemplateResponse(request);
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}

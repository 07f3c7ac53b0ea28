/*
 * Passes a custom template response to the listener registered for its template id in the
 * manager's state. The lookup expects a listener for that id to exist. A RemoteException from the
 * listener is logged and not thrown.
 */
package unnamed;

import android.os.RemoteException;

final class AdapterResponseRunnable implements Runnable {

    private final NativeAdManager controller;

    private final CustomTemplateResponse response;

    AdapterResponseRunnable(NativeAdManager controller, CustomTemplateResponse response) {
        this.controller = controller;
        this.response = response;
    }

    @Override
    public final void run() {

        try {
            String templateId = response.getTemplateId();
            controller.state.customTemplateListeners.get(templateId).onCustomTemplateResponse(response);
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}

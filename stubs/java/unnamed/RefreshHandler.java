// Compile stand-in for the ad SDK's internal handler wrapper; only the members the app's
// files use, delegating to the wrapped Handler.
package unnamed;

import android.os.Handler;

final class RefreshHandler {
    private final Handler handler;

    RefreshHandler(Handler handler) {
        this.handler = handler;
    }

    boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}

// Compile stand-in for the ad SDK's internal main-thread handler holder; only the member the
// app's files use.
package unnamed;

import android.os.Handler;
import android.os.Looper;

final class UiThread {
    static final Handler handler = new Handler(Looper.getMainLooper());
}

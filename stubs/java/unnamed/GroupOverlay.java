// Compile stand-in for the support library's internal group overlay callbacks; only the members the
// app's files use.
package unnamed;

import android.view.View;

interface GroupOverlay {
    void onViewAttached(View v);

    void onViewDetached(View v);
}

// Compile stand-in for the support library's internal view overlay base; only the members the
// app's files use.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class BaseOverlay {
    final ViewGroupOverlay overlayGroup;

    BaseOverlay(Context context, ViewGroup viewGroup, View view) {
        overlayGroup = viewGroup.getOverlay();
    }

    static BaseOverlay createFrom(ViewGroup parent) {
        return null;
    }
}

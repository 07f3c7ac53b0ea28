/*
 * An overlay on a parent ViewGroup that passes view attach and detach events to the inherited
 * overlayGroup, adding each attached view and removing each detached one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class CardHolder extends BaseOverlay implements GroupOverlay {
    CardHolder(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }


    static CardHolder getInstance(ViewGroup parent) {
        return (CardHolder) createFrom(parent);
    }


    @Override
    public void onViewAttached(View v) {
        overlayGroup.add(v);
    }

    @Override
    public void onViewDetached(View v) {
        overlayGroup.remove(v);
    }
}

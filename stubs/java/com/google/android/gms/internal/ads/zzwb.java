// Compile stand-in for the ad SDK's internal ad request parcel; only the members the app's
// files use. Only c, the request extras, is kept by the constructor.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zzwb {
    public Object a, b, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, t, u;
    public final Bundle c;

    public zzwb(Object a, Object b, Bundle c, Object... rest) {
        this.c = c;
    }
}

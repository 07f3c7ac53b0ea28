// Compile stand-in for the ad SDK's internal ad request info parcel; only the members the
// app's files use.
package com.google.android.gms.internal.ads;

public final class zzasi {
    public zzwb c;
    public Object b, d, e, f, g, h, i, j, k, l, n, o, p, q, r, s, t, u, v, w, x, y, z, B, C, D, E, F,
            G, H, I, J, K, L, M, N, O, P, Q, U, V, W, X, Z, aa, ab, ac, ad, ae, ag;
}

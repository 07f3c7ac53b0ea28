// Compile stand-in for the ad SDK's internal version info parcel; the app's files only pass
// it on.
package com.google.android.gms.internal.ads;

public final class zzbbi {
}

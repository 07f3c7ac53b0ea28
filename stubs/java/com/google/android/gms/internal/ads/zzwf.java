// Compile stand-in for the ad SDK's internal ad size parcel; the app's files only pass it
// on.
package com.google.android.gms.internal.ads;

public final class zzwf {
}

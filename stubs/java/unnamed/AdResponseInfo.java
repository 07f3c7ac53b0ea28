// Compile stand-in for the ad SDK's internal ad response; only the member the app's files
// use.
package unnamed;

import com.google.android.gms.internal.ads.zzasi;

final class AdResponseInfo {
    zzasi requestInfo;
}

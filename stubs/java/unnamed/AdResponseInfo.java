// Compile stand-in for the ad SDK's internal ad response; only the member the first-commit files
// use.
package unnamed;

import com.google.android.gms.internal.ads.zzasi;

final class AdResponseInfo {
    zzasi requestInfo;
}

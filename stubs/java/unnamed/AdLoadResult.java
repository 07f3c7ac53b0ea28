// Compile stand-in for the ad SDK's internal adapter load result; only the member the app's
// files use.
package unnamed;

final class AdLoadResult {
    LoadedNativeAd nativeAd;
}

// Compile stand-in for the ad SDK's internal adapter load result; only the member the first-commit
// files use.
package unnamed;

final class AdLoadResult {
    LoadedNativeAd nativeAd;
}

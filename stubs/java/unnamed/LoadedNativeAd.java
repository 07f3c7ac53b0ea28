// Compile stand-in for the ad SDK's internal loaded native ad type; the first-commit files only
// test and cast it.
package unnamed;

interface LoadedNativeAd {
}

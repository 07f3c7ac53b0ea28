// Compile stand-in for the ad SDK's internal loaded native ad type; the app's files only
// test and cast it.
package unnamed;

interface LoadedNativeAd {
}

// Compile stand-in for the ad SDK's internal content ad; only the member the app's
// files use.
package unnamed;

interface ContentAdData extends LoadedNativeAd {
    Object getContentAdInfo();
}

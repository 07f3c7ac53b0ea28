// Compile stand-in for the ad SDK's internal app-install ad; only the member the app's
// files use.
package unnamed;

interface AppInstallAdData extends LoadedNativeAd {
    Object getAppInstallAdInfo();
}

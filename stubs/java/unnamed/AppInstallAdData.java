// Compile stand-in for the ad SDK's internal app-install ad; only the member the first-commit
// files use.
package unnamed;

interface AppInstallAdData extends LoadedNativeAd {
    Object getAppInstallAdInfo();
}

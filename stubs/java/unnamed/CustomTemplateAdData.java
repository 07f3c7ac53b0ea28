// Compile stand-in for the ad SDK's internal custom template ad; the app's files only cast
// and pass it on.
package unnamed;

interface CustomTemplateAdData extends LoadedNativeAd {
}

// Compile stand-in for the ad SDK's internal custom template ad; the first-commit files only cast
// and pass it on.
package unnamed;

interface CustomTemplateAdData extends LoadedNativeAd {
}

// Compile stand-in for the ad SDK's internal unified ad; only the member the app's
// files use.
package unnamed;

interface UnifiedAdData {
    Object getUnifiedAdInfo();
}

// Compile stand-in for the ad SDK's internal unified ad; only the member the first-commit
// files use.
package unnamed;

interface UnifiedAdData {
    Object getUnifiedAdInfo();
}

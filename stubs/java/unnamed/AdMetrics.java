// Compile stand-in for the ad SDK's internal metrics recorder; only the member the first-commit
// files use.
package unnamed;

interface AdMetrics {
    void report(String key, String value);
}

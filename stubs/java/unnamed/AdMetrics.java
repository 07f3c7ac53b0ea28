// Compile stand-in for the ad SDK's internal metrics recorder; only the member the app's
// files use.
package unnamed;

interface AdMetrics {
    void report(String key, String value);
}

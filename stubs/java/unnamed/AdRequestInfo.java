// Compile stand-in for the ad SDK's internal ad request; the app's files only build one
// from a long argument list, which this does not keep.
package unnamed;

final class AdRequestInfo {
    AdRequestInfo(Object... args) {
    }
}

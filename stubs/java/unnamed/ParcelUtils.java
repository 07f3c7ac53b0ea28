// Compile stand-in for the ad SDK's internal parcel helper; only the member the app's files
// use. It hands the value back as it is.
package unnamed;

final class ParcelUtils {
    static Object convert(Object value) {
        return value;
    }
}

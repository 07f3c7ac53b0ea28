// Compile stand-in for the ad SDK's internal marker annotation.
package unnamed;

@interface SdkInternal {
}

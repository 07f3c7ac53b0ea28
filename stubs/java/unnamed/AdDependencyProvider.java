// Compile stand-in for the ad SDK's internal dependency provider; the app's files only pass
// it on.
package unnamed;

interface AdDependencyProvider {
}

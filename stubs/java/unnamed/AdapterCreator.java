// Compile stand-in for the ad SDK's internal adapter creator; the app's files only pass it
// on.
package unnamed;

interface AdapterCreator {
}

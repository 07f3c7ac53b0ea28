// Compile stand-in for the task library's internal task handle; only the member the app's
// files use.
package unnamed;

interface TaskHandle<TResult> {
    TResult getOutcome();
}

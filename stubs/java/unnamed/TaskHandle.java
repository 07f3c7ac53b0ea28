// Compile stand-in for the task library's internal task handle; only the member the first-commit
// files use.
package unnamed;

interface TaskHandle<TResult> {
    TResult getOutcome();
}

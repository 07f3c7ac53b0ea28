// Compile stand-in for the task library's internal holder of a completion callback; only the
// members the app's files use.
package unnamed;

final class CompletionCallbackHolder {
    interface Listener {
        void onOutcome(Object outcome);
    }

    final Object lock = new Object();
    Listener listener;
}

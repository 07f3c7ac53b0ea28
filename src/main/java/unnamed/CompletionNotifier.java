/*
 * Runnable that reports a task's outcome to the holder's listener. The null check and the call
 * both happen under the holder's lock, and nothing is delivered when no listener is set.
 */
package unnamed;

final class CompletionNotifier implements Runnable {
    private final TaskHandle task;
    private final CompletionCallbackHolder source;

    CompletionNotifier(CompletionCallbackHolder callbackHolder, TaskHandle taskHandle) {
        source = callbackHolder;
        task = taskHandle;
    }

    @Override
    public final void run() {
        synchronized (source.lock) {
            if (source.listener != null) {
                source.listener.onOutcome(task.getOutcome());
            }
        }
    }


}

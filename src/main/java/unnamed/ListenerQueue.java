package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

final class ListenerQueue<TResult> {
    @GuardedBy("mLock")
    private Queue<CompletionListener<TResult>> listeners;
    @GuardedBy("mLock")
    private boolean dispatching;

    private final Object lock = new Object();

    /**
     * Adds the given listener to the queue.
     *
     * @param listener to add
     */
    public final void addListener(CompletionListener<TResult> listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayDeque<>();
            }
            listeners.add(listener);
        }
    }

    /**
     * Dispatches the {@link TaskHandle} to all listeners added via
     * {@link #addListener(CompletionListener)} until there are no listeners
     * remaining.
     * <p>
     * Recursive re-invocations of this method will be no-ops, so callers need
     * not be concerned about ensuring that there is only one outer call to
     * this method for any given {@link TaskHandle}.
     *
     * @param task to dispatch
     */
    public final void dispatch(TaskHandle<TResult> task) {
        synchronized (lock) {
            // If nothing is queued, or an outer dispatch is already draining, this returns at
            // once; the outer loop also picks up listeners added during the drain.
            if (listeners == null || dispatching) {
                return;
            }
            dispatching = true;
        }
        while (true) {
            CompletionListener<TResult> listener;
            synchronized (lock) {
                // The lock is held only while polling, never while a listener runs, so a listener
                // may add listeners or call dispatch again without deadlock.
                listener = listeners.poll();
                if (listener == null) {
                    // This flag is cleared under the same lock as the empty poll, so a listener
                    // added afterwards is handled by the next dispatch call.
                    dispatching = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}

/*
 * Callback that receives the finished TaskHandle once its task completes.
 */
package unnamed;

interface CompletionListener<TResult> {
    void onComplete(TaskHandle<TResult> task);
}

/*
 * Runs a Callable as a Runnable, handing its return value to the sink's setResult, or any
 * Exception it throws to setException, but never both.
 */
package unnamed;

import java.util.concurrent.Callable;

final class CallableRunner implements Runnable {
    private Callable callable;
    private CallResultSink listener;

    CallableRunner(CallResultSink listener, Callable callable) {
        this.listener = listener;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            listener.setResult(callable.call());
        } catch (Exception ex) {
            listener.setException(ex);
        }
    }


}

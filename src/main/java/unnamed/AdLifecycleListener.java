/*
 * A pair of callbacks through which an implementer is told when something starts and when it
 * stops.
 */
package unnamed;

public interface AdLifecycleListener {

    void onStopped();

    void onStarted();

}

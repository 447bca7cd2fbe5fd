/*
 * Listener with one callback method, invoked when some operation finishes.
 */
package app.callback;

public interface Callback {
    void onFinished();
}

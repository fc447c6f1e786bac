/*
 * Called when the task it was added to ends canceled.
 */
package app.tasks;

public interface CancelListener {
    void onCanceled();
}

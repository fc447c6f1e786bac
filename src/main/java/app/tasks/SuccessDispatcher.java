/*
 * Posted by SuccessGuardListener. It reads the success listener again under the guard's lock and,
 * if cancel() has not cleared it meanwhile, passes it the task's result.
 */
package app.tasks;

public final class SuccessDispatcher implements Runnable {
    public final SuccessGuardListener listener;
    public final Task task;

    public SuccessDispatcher(SuccessGuardListener successGuardListener, Task task) {
        this.listener = successGuardListener;
        this.task = task;
    }

    @Override
    public final void run() {
        SuccessGuardListener successGuardListener = this.listener;
        // onSuccess runs while holding the lock, so a cancel() from another thread waits until the
        // callback returns.
        synchronized (successGuardListener.lock) {
            SuccessListener successListener = successGuardListener.listener;
            if (successListener != null) {
                successListener.onSuccess(task.getResult());
            }
        }
    }
}

package app.callbacks;

import app.tasks.CancelGuardListener;
import app.tasks.CancelListener;

/**
 * Tells the guarded listener that its task was canceled, unless it was detached meanwhile.
 */
public final class ListenerRunnable implements Runnable {
    public final CancelGuardListener listener;

    // kind names the posting listener's case; this runnable has only the cancel case.
    public ListenerRunnable(CancelGuardListener cancelGuardListener, int kind) {
        this.listener = cancelGuardListener;
    }

    @Override
    public final void run() {
        synchronized (listener.lock) {
            CancelListener cancelListener = listener.listener;
            if (cancelListener != null) {
                cancelListener.onCanceled();
            }
        }
    }
}

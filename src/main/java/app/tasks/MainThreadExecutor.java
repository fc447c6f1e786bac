/*
 * Posts each runnable to a handler on the main looper, so it runs later on the UI thread, even
 * when execute is called from that thread.
 */
package app.tasks;

import android.os.Looper;

import app.os.LooperHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final LooperHandler handler = new LooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}

package app.ads;

import android.os.Handler;

/**
 * this callback should be run exactly once
 *
 * @param <Ad> the API/SDK results
 */
public abstract class OnceCallback<Ad> {
    public boolean called = false;

    public abstract void onError(String message);

    public abstract void onResult(Ad result);

    /**
     * Only the first fail or succeed reaches onError or onResult; later calls return at once.
     */
    public final void fail(final String message) {
        if (called) {
            return;
        }

        called = true;
        onError(message);
    }

    public final void succeed(final Ad result) {
        if (called) {
            return;
        }
        called = true;
        onResult(result);
    }

    /**
     * Handler() binds to the calling thread's looper, so call this from a looper thread.
     */
    public final void failAfter(long delayMs, final String message) {
        // fails with a timeout message unless a result or error was delivered first
        new Handler().postDelayed(new DelayedMessage(this, message, delayMs), delayMs);
    }
}

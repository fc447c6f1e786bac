/*
 * When run, finishes a FetchCallback with "fetchAndActivate timeout 5000ms". The 5000 is only
 * written into the message, and finish ignores every call after the first.
 */
package app.ads;

public final class TimeoutRunnable implements Runnable {
    public final FetchCallback target;
    public final String message;
    public final long delayMs;

    public TimeoutRunnable(FetchCallback target) {
        this.target = target;
        this.message = "fetchAndActivate timeout";
        this.delayMs = 5000;
    }

    @Override
    public final void run() {
        target.finish(this.message + " " + delayMs + "ms");
    }
}

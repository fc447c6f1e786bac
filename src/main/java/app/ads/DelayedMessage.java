/*
 * When run, fails an OnceCallback with the message plus the delay, for example "timeout 3000ms".
 * It does nothing if the callback already finished.
 */
package app.ads;

public final class DelayedMessage implements Runnable {
    public final OnceCallback target;
    public final String message;
    public final long delayMs;

    public DelayedMessage(OnceCallback target, String message, long delayMs) {
        this.target = target;
        this.message = message;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        target.fail(this.message + " " + delayMs + "ms");
    }
}

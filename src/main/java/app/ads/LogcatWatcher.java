/*
 * Gives LogcatReader the application, whose ad hub it reads when a crash line appears.
 */
package app.ads;

public final class LogcatWatcher extends LogcatReader {
    public final AdsApplication app;

    public LogcatWatcher(AdsApplication app) {
        this.app = app;
    }
}

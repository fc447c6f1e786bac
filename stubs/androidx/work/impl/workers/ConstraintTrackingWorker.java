// Stand-in for androidx.work's ConstraintTrackingWorker: its lock, its constraints-unmet flag (h)
// and its result future (i_2).
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public final Object g = new Object();
    public volatile boolean h;
    public final n2.a_2 i_2 = new n2.a_2();

    public enum Result {
        RETRY
    }

    // The work runs again later.
    public void b() {
        i_2.set(Result.RETRY);
    }
}

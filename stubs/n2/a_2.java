// Stand-in for androidx.work's listenable (and settable) future: one outcome, handed to those
// waiting for it.
package n2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private Object outcome;

    // Only the first outcome counts.
    public final void set(Object value) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            outcome = value;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    // The outcome, or null while there is none.
    public final synchronized Object get() {
        return outcome;
    }

    // Takes on other's outcome once it has one.
    public final void m(a_2 other) {
        synchronized (other) {
            if (!other.done) {
                other.waiting.add(() -> set(other.get()));
                return;
            }
        }
        set(other.get());
    }
}

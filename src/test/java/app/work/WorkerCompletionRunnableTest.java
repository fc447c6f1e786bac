/*
 * Checks WorkerCompletionRunnable on two workers. With h set to true, run puts RETRY into the
 * worker's i_2; otherwise i_2 stays empty until the delegate gets a value, and that same value
 * then appears in i_2.
 */
package app.work;

import static org.junit.Assert.*;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import org.junit.Test;

public class WorkerCompletionRunnableTest {
    @Test
    public void retriesOrHandsTheDelegateOutcomeOn() {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.h = true;
        new WorkerCompletionRunnable(unmet, new n2.a_2()).run();
        assertEquals(ConstraintTrackingWorker.Result.RETRY, unmet.i_2.get());

        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        n2.a_2 delegate = new n2.a_2();
        new WorkerCompletionRunnable(worker, delegate).run();
        assertNull(worker.i_2.get());
        delegate.set("done");
        assertEquals("done", worker.i_2.get());
    }
}

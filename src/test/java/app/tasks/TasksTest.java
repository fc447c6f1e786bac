/*
 * Exercises the task library: ResultTask outcomes and their four listener kinds, continuation
 * chains that pass failure and cancellation along, and guard listeners that stay silent once
 * cancelled. The direct executor runs listeners inside setResult, setException or setCanceled,
 * while main-looper work waits for idleMainLooper. The ordering assertions rely on this split.
 */
package app.tasks;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final Executor direct = new DirectExecutor();
    private final List<String> calls = new ArrayList<>();
    private final Exception boom = new Exception("boom");

    @Test
    public void listenersHearTheirOutcome() {
        ResultTask<String> ok = new ResultTask<>(), bad = new ResultTask<>(), off = new ResultTask<>();
        for (ResultTask<String> t : List.of(ok, bad, off)) {
            // Given no executor, the complete listener is delivered via the main looper, so its
            // three calls come only after idling, after every direct listener.
            t.addOnCompleteListener(done -> calls.add("complete"));
            t.addOnSuccessListener(direct, r -> calls.add("success " + r));
            t.addOnFailureListener(direct, e -> calls.add("failure " + e.getMessage()));
            t.addOnCanceledListener(direct, () -> calls.add("canceled"));
        }
        ok.setResult("r");
        bad.setException(boom);
        off.setCanceled();
        assertEquals(List.of("success r", "failure boom", "canceled"), calls);
        ShadowLooper.idleMainLooper();
        // A listener added after success runs at once with the stored result.
        ok.addOnSuccessListener(direct, r -> calls.add("late " + r));
        assertEquals(List.of("success r", "failure boom", "canceled", "complete", "complete", "complete", "late r"), calls);
    }

    @Test
    public void continuationsChainAndPassFailureAndCancelOn() {
        // Worked chain: 2, times 3 is 6, plus 1 is 7, and continueWithTask returning its own input
        // passes 7 through unchanged.
        Task<Integer> chain = TaskUtil.call(direct, () -> 2)
                .continueWith(direct, t -> t.getResult() * 3)
                .onSuccessTask(direct, v -> TaskUtil.call(direct, () -> v + 1))
                .continueWithTask(direct, t -> t);
        assertEquals(7, (int) chain.getResult());

        Task<Object> failed = TaskUtil.call(direct, () -> { throw boom; });
        // Neither a failed nor a canceled task runs the following function. The failure keeps the
        // same exception object, and cancellation stays cancellation even for continueWith, so
        // calls remains empty.
        assertSame(boom, failed.onSuccessTask(direct, v -> { calls.add("ran"); return null; }).getException());
        ResultTask<Object> canceled = new ResultTask<>();
        canceled.setCanceled();
        assertTrue(canceled.onSuccessTask(direct, v -> { calls.add("ran"); return null; }).isCanceled());
        assertTrue(canceled.continueWith(direct, t -> calls.add("ran")).isCanceled());
        assertTrue(calls.isEmpty());
        // An exception thrown inside continueWith, or a failed task returned by continueWithTask,
        // becomes the new task's exception.
        assertSame(boom, chain.continueWith(direct, t -> { throw boom; }).getException());
        assertSame(boom, chain.continueWithTask(direct, t -> failed).getException());
    }

    @Test
    public void detachedGuardListenersAreNotCalled() {
        ResultTask<String> ok = new ResultTask<>(), bad = new ResultTask<>(), off = new ResultTask<>();
        MainThreadExecutor main = new MainThreadExecutor();
        List<TaskListener> guards = List.of(
                new SuccessGuardListener(main, r -> calls.add("success")),
                new CompletionGuardListener(main, t -> calls.add("complete")),
                new FailureGuardListener(main, e -> calls.add("failure")),
                new CancelGuardListener(direct, () -> calls.add("canceled")));
        ok.register(guards.get(0));
        ok.register(guards.get(1));
        bad.register(guards.get(2));
        off.register(guards.get(3));
        // The cancel guard runs on the direct executor, so it is cancelled before setCanceled; the
        // others post to the main looper and are cancelled before it is idled.
        guards.get(3).cancel();
        off.setCanceled();
        ok.setResult("r");
        bad.setException(boom);
        guards.forEach(TaskListener::cancel);
        ShadowLooper.idleMainLooper();
        assertTrue(calls.isEmpty());
    }
}

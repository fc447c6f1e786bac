/*
 * A subclass of s0.q_2.a_2 whose a() override does nothing.
 */
package app.ads;

public final class NoOpAdCallback extends s0.q_2.a_2 {
    @Override
    public final void a() {
        // noop
    }
}

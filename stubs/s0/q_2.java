// Stand-in for the mobile ads SDK's video controller and its lifecycle callbacks (not served here).
package s0;

public final class q_2 {
    public abstract static class a_2 {
        /** The video ended. */
        public abstract void a();
    }
}

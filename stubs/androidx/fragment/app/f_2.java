// Stand-in for the mobile ads SDK's full-screen content callback (not served here).
package androidx.fragment.app;

/** Each event is optional: a callback overrides the ones it handles (load callbacks extend it too). */
public abstract class f_2 {
    /** Clicked. */
    public void d() {
    }

    /** Dismissed. */
    public void f() {
    }

    /** Failed to show. */
    public void h(s0.a_2 error) {
    }

    /** Impression. */
    public void i() {
    }

    /** Showed. */
    public void k() {
    }
}

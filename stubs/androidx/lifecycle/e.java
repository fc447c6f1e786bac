// Stand-in for androidx.lifecycle's Lifecycle, for its event type.
package androidx.lifecycle;

public abstract class e {
    public enum b_2 {
        ON_START
    }
}

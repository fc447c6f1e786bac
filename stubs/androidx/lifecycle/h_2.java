// Stand-in for androidx.lifecycle's observer marker: its @p methods receive lifecycle events.
package androidx.lifecycle;

public interface h_2 {
}

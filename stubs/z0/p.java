// Stand-in for the mobile ads SDK's client API holder (not served here).
package z0;

public final class p {
    public static final p f = new p();
    public final n_2 b = new n_2();
}

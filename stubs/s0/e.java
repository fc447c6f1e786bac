// Stand-in for the mobile ads SDK's ad request and its builder (not served here).
package s0;

public class e {
    /** What the request sends. */
    public final z0.l2_2 a;

    /** The builder sets nothing the stand-in network reads. */
    public e(a_2 builder) {
        a = new z0.l2_2();
    }

    public static class a_2 {
    }
}

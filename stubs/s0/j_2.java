// Stand-in for the mobile ads SDK's load error (not served here).
package s0;

public final class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}

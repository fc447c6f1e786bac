// Stand-in for the mobile ads SDK's ad error (not served here).
package s0;

public class a_2 {
    /** The message. */
    public final String b;

    public a_2(String message) {
        b = message;
    }
}

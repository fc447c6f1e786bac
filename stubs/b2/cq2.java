// Stand-in for the mobile ads SDK's load parameters (not served here).
package b2;

public final class cq2 {
    /** The ad unit. */
    public String a;
}

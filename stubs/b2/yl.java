// Stand-in for a mobile ads SDK flag (not served here).
package b2;

public final class yl {
    public static final yl a = new yl();
    public static final yl b = new yl();
    public static final yl d = new yl();

    /** The stand-in SDK has no background loading or initialisation: every flag is off. */
    public Object e() {
        return Boolean.FALSE;
    }
}

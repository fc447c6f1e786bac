// Stand-in for the mobile ads SDK's flag registry (not served here).
package b2;

import android.content.Context;

public final class mk {
    public static final yl J8 = new yl();
    public static final yl K8 = new yl();

    /** Loads the flags: the stand-in serves only their defaults, so there is nothing to load. */
    public static void a(Context context) {
    }
}

// Stand-in for the mobile ads SDK's response info (not served here).
package s0;

import android.os.Bundle;

public final class o_2 {
    /** The adapter that served the ad. */
    public final h_2 c = new h_2();

    /** The response extras: the stand-in network sends none. */
    public Bundle a() {
        return new Bundle();
    }
}

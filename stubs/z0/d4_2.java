// Stand-in for the mobile ads SDK's request parcel factory (not served here).
package z0;

import android.content.Context;

public final class d4_2 {
    public static final d4_2 a = new d4_2();

    /** The stand-in service takes the request as it is. */
    public l2_2 a(Context context, l2_2 request) {
        return request;
    }
}

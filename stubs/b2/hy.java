// Stand-in for the mobile ads SDK's crash reporter (not served here): it logs.
package b2;

import android.content.Context;
import android.util.Log;

public final class hy {
    public static hy a(Context context) {
        return new hy();
    }

    public void i(Throwable error, String call) {
        Log.e("Ads", call, error);
    }
}

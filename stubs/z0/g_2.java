// Stand-in for the mobile ads SDK's app-open ad manager creator (not served here).
package z0;

import android.content.Context;

public final class g_2 {
    private final n_2 factory;
    private final String adUnitId;

    public g_2(n_2 factory, Context context, e4_2 size, String adUnitId, b2.ku adapters) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    public l0_2 d(Context context, boolean remote) {
        return factory.a(adUnitId);
    }
}

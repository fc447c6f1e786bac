// Stand-in for the mobile ads SDK's background app-open load task (not served here).
package u0;

import android.content.Context;

import adsdk.AdNetwork;

public final class b_2 implements Runnable {
    private final String adUnitId;
    private final a_2.a_3 listener;

    public b_2(Context context, String adUnitId, s0.e request, a_2.a_3 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdNetwork.load(adUnitId, new b2.xf(listener, adUnitId));
    }
}

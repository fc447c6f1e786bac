// Stand-in for the mobile ads SDK's app-open load listener wrapper (not served here).
package b2;

import adsdk.AdNetwork;

public final class xf implements AdNetwork.Delivery {
    private final u0.a_2.a_3 listener;
    private final String adUnitId;

    public xf(u0.a_2.a_3 listener, String adUnitId) {
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    @Override
    public void loaded() {
        listener.j(new u0.a_2(adUnitId));
    }

    @Override
    public void failed(String message) {
        listener.g(new s0.j_2(message));
    }
}

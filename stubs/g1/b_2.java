// Stand-in for the mobile ads SDK's native ad implementation (not served here).
package g1;

import adsdk.AdEventListener;

public final class b_2 extends nativeads.LoadedNativeAd {
    private final s0.o_2 response = new s0.o_2();
    public s0.l_2 paidListener;

    public b_2(AdEventListener listener, String adUnitId) {
        super(listener, adUnitId);
    }

    /** Listener for a loaded native ad. */
    public interface c_2 {
        void a(b_2 ad);
    }

    public s0.o_2 i() {
        return response;
    }

    public void l(s0.l_2 paidListener) {
        this.paidListener = paidListener;
    }
}

// Stand-in for the mobile ads SDK's internal ad loader (not served here).
package b2;

import adsdk.AdNetwork;

public final class dq2 {
    public void u(String adUnitId, np2 request, tp2 listener) {
        AdNetwork.load(adUnitId, listener);
    }
}

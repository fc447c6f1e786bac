// Stand-in for the mobile ads SDK's ad manager for one ad unit (not served here).
package z0;

import android.os.RemoteException;

import adsdk.AdNetwork;

public final class l0_2 {
    private final String adUnitId;
    private b2.xf listener;

    public l0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void w1(b2.xf listener) throws RemoteException {
        this.listener = listener;
    }

    /** Loads an ad and delivers it to the listener w1 set. */
    public void O0(l2_2 request) throws RemoteException {
        AdNetwork.load(adUnitId, listener);
    }
}

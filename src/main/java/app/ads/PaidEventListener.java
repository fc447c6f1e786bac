/*
 * Wraps a given native ad in an AdValue with type NATIVE, this unit id and the ad's i() result. It
 * passes that value to the ad's l() and sets its owner, then delivers the ad to the owner's native
 * load callback.
 */
package app.ads;

import android.util.Log;

import com.belroren.NativeManager;
import com.yandex.metrica.AdType;

public final class PaidEventListener implements g1.b_2.c_2 {
    public final NativeManager owner;
    public final String adUnitId;

    public PaidEventListener(NativeManager owner, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void a(g1.b_2 nativeAd) {
        try {
            AdValue value = new AdValue(AdType.NATIVE, adUnitId, nativeAd.i());
            nativeAd.l(value);
            value.owner = owner;
        } catch (Exception e) {
            try {
                Log.e("OnPaidEventListener", e.getMessage());
                // The rethrow is caught at once, so a failure is only logged and the ad is still
                // delivered below.
                throw e;
            } catch (Exception ignore) {

            }
        }

        owner.nativeLoadCallback.succeed(nativeAd);
    }
}

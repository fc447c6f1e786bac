/*
 * Holds the ad type, the unit id and two parts taken from an SDK response; the owning AdManager is
 * set after construction.
 */
package app.ads;

import android.os.Bundle;

import com.belroren.AdManager;
import com.yandex.metrica.AdType;

public final class AdValue implements s0.l_2 {
    public final AdType adType;
    public final String adUnitId;
    public final Bundle extras;
    public final s0.h_2 info;

    public AdManager owner;

    public AdValue(AdType adType, String adUnitId, s0.o_2 response) {
        this.adType = adType;
        this.adUnitId = adUnitId;
        // A null response leaves both extras and info null.
        this.extras = response == null ? null : response.a();
        this.info = response != null ? response.c : null;
    }
}

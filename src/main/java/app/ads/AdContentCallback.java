/*
 * Forwards full-screen ad content events to an AppOpenManager, logging each one under the
 * lama.AppOpenManager tag. The click handler records the click in the manager's limiter and
 * reports it; the impression and shown handlers report metrics. The dismiss and failure handlers
 * release the current ad, call showPendingAd(false) and then load2(), so a new load starts only
 * after the old ad is torn down.
 */
package app.ads;

import android.util.Log;

import com.belroren.AppOpenManager;
import com.yandex.metrica.YandexMetrica;

public final class AdContentCallback extends androidx.fragment.app.f_2 {
    public final AppOpenManager manager;

    public AdContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void d() {
        Log.d("lama.AppOpenManager", "onAdClicked");
        manager.clickLimiter.recordEvent();
        manager.reportClick();
    }

    @Override
    public final void f() {
        Log.d("lama.AppOpenManager", "onAdDismissedFullScreenContent");
        String action = manager.buildEventName("dismiss");
        YandexMetrica.reportEvent(action);
        // Empty action and line strings are passed here, unlike the logcat path, which passes a
        // reason and the matching log line.
        manager.destroyAd("", "");
        manager.showPendingAd(false);
        manager.load2();
    }

    @Override
    public final void h(s0.a_2 error) {
        Log.d("lama.AppOpenManager", new StringBuilder("onAdFailedToShowFullScreenContent: ").append(error.b).toString());
        manager.destroyAd("", "");
        String action = manager.buildEventName("failedToShow");
        YandexMetrica.reportEvent(action);
        manager.showPendingAd(false);
        manager.load2();
    }

    @Override
    public final void i() {
        Log.d("lama.AppOpenManager", "onAdImpression");
        manager.reportImpression();
    }

    @Override
    public final void k() {
        Log.d("lama.AppOpenManager", "onAdShowedFullScreenContent");
        String action = manager.buildEventName("showed");
        YandexMetrica.reportEvent(action);
    }
}

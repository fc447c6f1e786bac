/*
 * Loads and shows one interstitial ad at a time on top of AdManager's retry and reporting logic.
 * load2 starts a request only when no load is running, no fresh ad is held, an ad unit id is set
 * and neither limiter is tripped. The SDK listener forwards the outcome to loadCallback, which
 * either stores the ad or triggers onLoadFailed's delayed retry. show marks the ad shown; when the
 * ad is dismissed or fails to show, it is dropped, the next load starts and the caller's callback
 * runs.
 */
package com.belroren;

import android.util.Log;

import adsdk.LoadError;

import app.ads.AdValue;
import app.ads.AdsApplication;
import app.ads.OnceCallback;

import interstitial.InterstitialLoadCallback;
import interstitial.LoadedInterstitialAd;

import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

public final class InterstitialManager extends AdManager<LoadedInterstitialAd> {
	public InterstitialManager(AdsApplication application) {
		super(application);
	}

	@Override
	public final String getManagerName() {
		return "InterstitialManager";
	}

	@Override
	public final boolean isLoaded() {
		return ad != null && isFresh();
	}

	@Override
	public final void load2() {
		if (!loading && !isLoaded() && hasAdUnitId() && !clickLimiter.isLimited() && !requestLimiter.isLimited()) {
			Log.d("lama.InterstitialM", "load()");
			loading = true;
			AdRequest request = AdRequest.makeRequest();
			onRequested(request);
			requestLimiter.recordEvent();
			AdRequest finalRequest = request;
			(loadCallback =
					new OnceCallback() {
						@Override
						public void onResult(Object result) {
							LoadedInterstitialAd ad = (LoadedInterstitialAd) result;
							Log.d("lama.InterstitialM", new StringBuilder("Ad was loaded. ").append(finalRequest).toString());
							InterstitialManager.this.ad = ad;
							onLoaded(finalRequest);
						}

						@Override
						public void onError(String errorString) {
							Log.d("lama.InterstitialM", "onAdFailedToLoad: " + errorString + " " + finalRequest);
							// Clears any held ad before onLoadFailed schedules the retry.
							destroyAd();
							onLoadFailed(errorString);
						}
					}).failAfter(RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS, buildEventName("LoadTimeout"));
			// The SDK listener only hands results to loadCallback; storing the ad and calling
			// onLoaded happen inside that callback.
			LoadedInterstitialAd.load(application, adUnitId, request, new InterstitialLoadCallback() {
				@Override
				public void onAdLoaded(Object result) {
					LoadedInterstitialAd interstitialAd = (LoadedInterstitialAd) result;
					AdValue adValue;
					try {
						adValue = new AdValue(AdType.INTERSTITIAL, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo());
						interstitialAd.setPaidListener(adValue);
					} catch (Exception e) {
						// If paid-event tracking cannot be set up, the ad is still delivered, only
						// without adValue.owner set.
						Log.e("OnPaidEventListener", e.getMessage());
						loadCallback.succeed(interstitialAd);
						return;
					}
					adValue.owner = InterstitialManager.this;
					loadCallback.succeed(interstitialAd);
				}

				@Override
				public void onAdFailed(LoadError loadAdError) {
					loadCallback.fail(loadAdError.message);
				}
			});
		}
	}

	public OnceCallback loadCallback;

	public final void destroyAdWithReason(String reasonShort, String reason) {
		// Nothing to clear means no event; destroyAd passes empty reasons, so it never reports
		// destroyAdReason.
		if (ad == null && !shown)
			return;
		Log.d("lama.InterstitialM", "destroyAd");
		ad = null;
		shown = false;
		if (!reason.isEmpty() || !reasonShort.isEmpty())
			EventReporter.report("destroyAdReason", "reasonShort", reasonShort, "reason", reason);
	}

	public final void destroyAd() {
		destroyAdWithReason("", "");
	}

	public final void show(BaseAdActivity activity, ShowCallback callback) {
		if (canShow()) {
			// Set before the ad is shown so canShow refuses a second show until destroyAd clears
			// it.
			shown = true;
			ad.setContentCallback(new androidx.fragment.app.f_2() {
				@Override
				public void d() {
					Log.d("lama.InterstitialM", "Ad was clicked.");
					clickLimiter.recordEvent();
					reportClick();
				}

				@Override
				public void f() {
					Log.d("lama.InterstitialM", "Ad dismissed fullscreen content.");
					YandexMetrica.reportEvent(buildEventName("dismiss"));
					InterstitialManager.this.destroyAd();
					InterstitialManager.this.load2();
					// The caller's callback is skipped if the activity was stopped by the time the
					// ad closes.
					if (!activity.inBackground)
						callback.run();
				}

				@Override
				public void h(s0.a_2 adError) {
					Log.e("lama.InterstitialM", "Ad failed to show fullscreen content.");
					YandexMetrica.reportEvent(buildEventName("failedToShow"));
					InterstitialManager.this.destroyAd();
					InterstitialManager.this.load2();
					if (!activity.inBackground)
						callback.run();
				}

				@Override
				public void i() {
					Log.d("lama.InterstitialM", "Ad recorded an impression.");
					reportImpression();
				}

				@Override
				public void k() {
					Log.d("lama.InterstitialM", "Ad showed fullscreen content.");
					YandexMetrica.reportEvent(buildEventName("showed"));
				}
			});
			ad.show(activity);
			reportShow();
			showCount++;
		} else {
			Log.d("lama.InterstitialM", "Try to show but can't");
			// When nothing can be shown, the callback runs at once, even if the activity is
			// stopped.
			callback.run();
		}
	}

	public final boolean canShow() {
		// Querying canShow can start a load as a side effect.
		if (!isLoaded() && !loading)
			load2();
		return !clickLimiter.isLimited() && isLoaded() && !shown;
	}

	public interface ShowCallback extends Runnable {
	}
}

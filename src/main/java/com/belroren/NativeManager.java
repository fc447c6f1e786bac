/*
 * Loads native ads through a NativeAdLoader built in setAdUnitId and keeps at most one loaded ad
 * in the inherited ad field for NativeAdRenderTimer to take. load2 starts a request under the same
 * guards as the interstitial manager and arms nativeLoadCallback. Loader failures reach that
 * callback, which frees the old ad and triggers AdManager's retry. canShow also waits while
 * appOpenManager reports shown.
 */
package com.belroren;

import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import adsdk.AdEventListener;
import adsdk.LoadError;
import adsdk.NativeAdLoader;

import adsimpl.AdsLogger;
import adsimpl.PaidListenerAdapter;

import app.ads.AdsApplication;
import app.ads.OnceCallback;
import app.ads.PaidEventListener;

import nativeads.LoadedNativeAd;
import nativeads.NativeOptions;

public final class NativeManager extends AdManager<LoadedNativeAd> {
	public AppOpenManager appOpenManager;
	public NativeManager(AdsApplication application) {
		super(application);
	}

	@Override
	public final String getManagerName() {
		return "NativeManager";
	}

	@Override
	public final boolean isLoaded() {
		return ad != null && isFresh();
	}

	public final boolean canShow() {
		// A null appOpenManager never blocks showing.
		return !clickLimiter.isLimited() && isLoaded() && (appOpenManager == null || !appOpenManager.shown);
	}

	public NativeAdLoader nativeLoader;

	public final void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
		// An empty id leaves any previously built loader in place.
		if (adUnitId.isEmpty())
			return;
		NativeAdLoader.Builder builder = new NativeAdLoader.Builder(application, adUnitId);
		try {
			// A failure to attach the paid-event listener is only logged; the loader is still
			// built.
			builder.delegate.setPaidEventListener(new PaidListenerAdapter(new PaidEventListener(this, adUnitId)));
		} catch (RemoteException e) {
			AdsLogger.error("Failed to add google native ad listener", e);
		}
		builder.withListener(new AdEventListener() {
			@Override
			public void onLoadFailed(LoadError adError) {
				// Routes loader failures to whichever callback the latest load2 armed.
				nativeLoadCallback.fail(adError.message);
			}

			@Override
			public void onClicked() {
				clickLimiter.recordEvent();
				reportClick();
			}

			@Override
			public void onImpression() {
				reportImpression();
			}
		});
		NativeOptions adOptions = new NativeOptions.Builder().build();
		builder.withOptions(adOptions);
		nativeLoader = builder.build();
	}

	@Override
	public final void load2() {
		// The request goes through nativeLoader, so setAdUnitId must have run with a non-empty id
		// before the first load.
		if (!loading && !isLoaded() && hasAdUnitId() && !clickLimiter.isLimited() && !requestLimiter.isLimited()) {
			Log.d("lama.NativeManager", "load()");
			loading = true;
			AdRequest request = AdRequest.makeRequest();
			onRequested(request);
			requestLimiter.recordEvent();
			(nativeLoadCallback =
					new OnceCallback() {
						@Override
						public void onResult(Object result) {
							LoadedNativeAd ad = (LoadedNativeAd) result;
							Log.d("lama.NativeManager", new StringBuilder("Ad was loaded. ").append(request).toString());
							// A stale ad that let this load start is destroyed as it is replaced.
							if (NativeManager.this.ad != null)
								NativeManager.this.ad.destroy();
							NativeManager.this.ad = ad;
							onLoaded(request);
						}

						@Override
						public void onError(String errorString) {
							Log.d("lama.NativeManager", "onAdFailedToLoad: " + errorString + " " + request);
							if (NativeManager.this.ad != null)
								NativeManager.this.ad.destroy();
							NativeManager.this.ad = null;
							onLoadFailed(errorString);
						}
					}).failAfter(RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS, buildEventName("LoadTimeout"));
			nativeLoader.load(request);
		}
	}

	public OnceCallback nativeLoadCallback;
	/**
	 * Per-screen record of the render timer and the ad it displayed, so the activity can cancel
	 * and destroy both.
	 */
	public static final class NativeLoadState {
		public CountDownTimer timer;
		public LoadedNativeAd nativeAd;
	}

}

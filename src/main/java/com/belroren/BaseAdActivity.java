/*
 * Base activity that hands the application's remote config and ad hub to subclasses, tracks
 * whether the activity is stopped, and drives the native ad render timer. tryShowNativeAd starts a
 * NativeAdRenderTimer and keeps its state in nativeLoadState, so onDestroy can cancel that timer
 * and destroy any ad it placed.
 */
package com.belroren;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ads.AdsApplication;

import com.yandex.metrica.YandexMetrica;

public abstract class BaseAdActivity extends Activity {
	public static final int NO_FLAGS = 0;
	public boolean inBackground = false;
	public NativeManager.NativeLoadState nativeLoadState;
	public RemoteConfig remoteConfig;
	public AdManagerHub adManager;

	public abstract String getScreenName();

	public final void runDelayed(Runnable runnable, long delayMs) {
		// The Handler uses the calling thread's looper; the runnable is dropped, not deferred, if
		// the activity is stopped when the delay ends.
		new Handler().postDelayed(() -> {
			if (!inBackground)
				runnable.run();
		}, delayMs);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws ClassCastException unless the application class is AdsApplication.
		AdsApplication app = (AdsApplication) getApplication();
		remoteConfig = app.remoteConfig;
		adManager = app.adManager;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
		inBackground = false;
	}

	@Override
	public final void onStop() {
		super.onStop();
		inBackground = true;
	}

	public final void reportButtonPress(View button) {
		// Only views with text are reported, e.g. a button labelled Play in MainActivity gives
		// "MainActivity.Play PRESSED".
		if (!(button instanceof TextView))
			return;
		TextView textView = (TextView) button;
		try {
			String buttonText = textView.getText().toString();
			YandexMetrica.reportEvent(getLocalClassName() + "." + buttonText + " PRESSED");
		} catch (Exception e) {
			Log.e("reportButtonPress", e.getMessage());
		}
	}

	public final String buildEventName(String... parts) {
		StringBuilder s = new StringBuilder(getScreenName());
		for (String part : parts)
			s.append(".").append(part);
		return s.toString();
	}

	public final void tryShowNativeAd() {
		YandexMetrica.reportEvent(getLocalClassName() + ".TryToShowNativeAd");
		NativeManager nativeManager = adManager.nativeManager;
		NativeManager.NativeLoadState state = new NativeManager.NativeLoadState();
		// Checks every 100 ms, for up to 100 seconds, whether the native manager can show an ad.
		state.timer = new NativeAdRenderTimer(nativeManager, 100 * 1000L, state, this).start();
		nativeLoadState = state;
	}

	@Override
	public final void onDestroy() {
		if (nativeLoadState != null) {
			try {
				if (nativeLoadState.timer != null)
					nativeLoadState.timer.cancel();
				if (nativeLoadState.nativeAd != null)
					nativeLoadState.nativeAd.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}
}

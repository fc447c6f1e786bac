/*
 * Countdown timer that checks on each tick whether the native manager has a showable ad. Once it
 * does, it inflates the native ad layout into the activity's placeholder, binds every asset, and
 * hands the ad to the caller's NativeLoadState. That tick then clears manager.ad, calls load2 so
 * the manager preloads the next ad, and cancels the timer. If no ad becomes showable before time
 * runs out, nothing is shown, because onFinish does nothing.
 */
package com.belroren;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import adsdk.MediaContentInfo;
import adsdk.VideoControl;

import adsimpl.IconImage;

import app.ads.NoOpAdCallback;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.rgp.boostplayer.R;

import java.util.Objects;

import nativeads.LoadedNativeAd;

import nativeui.NativeAdViewIds;

public final class NativeAdRenderTimer extends CountDownTimer {
	public final NativeManager manager;
	public final int placeholderId;
	public final int nativeAdLayoutId;
	public final NativeManager.NativeLoadState state;
	public final Activity activity;

	public NativeAdRenderTimer(NativeManager manager, long totalTimeMs, NativeManager.NativeLoadState state, Activity activity) {
		// Ticks every 100 ms; with the 100,000 ms total passed by BaseAdActivity, that is up to
		// 1,000 checks.
		super(totalTimeMs, 100L);
		this.manager = manager;
		placeholderId = R.id.nativead_placeholder;
		nativeAdLayoutId = R.layout.lama_nativead;
		this.state = state;
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// noop
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Android never assigns resource id 0, so a zero id stops the timer without showing
		// anything.
		if (placeholderId == 0 || nativeAdLayoutId == 0) {
			Log.e("lama.NativeManager", "placeholderId == 0 || nativeAdLayoutId == 0");
			cancel();
		} else if (manager.canShow()) {
			LoadedNativeAd nativeAd = null;
			if (!manager.canShow()) {
				Log.d("lama.NativeManager", "Try to show but can't");
			} else {
				// The cast requires a FrameLayout. A missing placeholder leaves state.nativeAd
				// null but still cancels the timer, so no second attempt is made.
				ViewGroup placeholder = (FrameLayout) activity.findViewById(placeholderId);
				if (placeholder == null) {
					Log.e("lama.NativeManager", "Placeholder for NativeAd is not found");
				} else {
					// Inflated with attachToRoot false so the placeholder can be emptied first and
					// the view added afterwards.
					NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(nativeAdLayoutId, placeholder, false);
					LoadedNativeAd ad = manager.ad;
					// Every asset view is registered before content is set; the requireNonNull
					// calls below throw if the layout lacks any of these views.
					adView.setMediaView((MediaView) adView.findViewById(NativeAdViewIds.mediaView));
					adView.setHeadlineView(adView.findViewById(NativeAdViewIds.headline));
					adView.setBodyView(adView.findViewById(NativeAdViewIds.body));
					adView.setCallToActionView(adView.findViewById(NativeAdViewIds.callToAction));
					adView.setIconView(adView.findViewById(NativeAdViewIds.icon));
					adView.setPriceView(adView.findViewById(NativeAdViewIds.price));
					adView.setStarRatingView(adView.findViewById(NativeAdViewIds.starRating));
					adView.setStoreView(adView.findViewById(NativeAdViewIds.store));
					adView.setAdvertiserView(adView.findViewById(NativeAdViewIds.advertiser));
					((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(ad.getHeadline());
					Objects.requireNonNull(adView.getMediaView()).setMediaContent(ad.getMedia());
					// Missing optional assets are hidden with INVISIBLE and keep their space in
					// the layout; only a missing icon uses GONE and gives up its space.
					if (ad.getBody() == null) {
						Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
					} else {
						Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
						((TextView) adView.getBodyView()).setText(ad.getBody());
					}
					if (ad.getCallToAction() == null) {
						Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
					} else {
						Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
						((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
					}
					if (ad.getIcon() == null) {
						Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
					} else {
						((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(((IconImage) ad.getIcon()).drawable);
						adView.getIconView().setVisibility(View.VISIBLE);
					}
					if (ad.getPrice() == null) {
						Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
					} else {
						Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
						((TextView) adView.getPriceView()).setText(ad.getPrice());
					}
					if (ad.getStore() == null) {
						Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
					} else {
						Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
						((TextView) adView.getStoreView()).setText(ad.getStore());
					}
					if (ad.getStarRating() == null) {
						Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
					} else {
						((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(ad.getStarRating().floatValue());
						adView.getStarRatingView().setVisibility(View.VISIBLE);
					}
					if (ad.getAdvertiser() == null) {
						Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
					} else {
						((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(ad.getAdvertiser());
						adView.getAdvertiserView().setVisibility(View.VISIBLE);
					}
					adView.setNativeAd(ad);
					MediaContentInfo mediaContent = ad.getMedia();
					// An ad without media content has no video controller.
					VideoControl videoController = mediaContent == null ? null : mediaContent.getVideoController();
					if (ad.getMedia() != null && ad.getMedia().hasVideo()) {
						videoController.setCallbacks(new NoOpAdCallback());
					}
					placeholder.removeAllViews();
					placeholder.addView(adView);
					Log.d("lama.NativeManager", "Ad showed");
					manager.reportShow();
					manager.showCount++;
					// Ownership moves to the activity's NativeLoadState, which destroys the ad in
					// onDestroy. Clearing manager.ad lets load2 pass its not-loaded guard and
					// fetch the next ad.
					nativeAd = manager.ad;
					manager.ad = null;
					manager.load2();
				}
			}
			// Reached only after the outer canShow check succeeded; nativeAd stays null unless
			// rendering completed.
			state.nativeAd = nativeAd;
			cancel();
		}
	}
}

/*
 * Builds the three ad managers for one application and pushes remote config values into them. The
 * native manager is given the app-open manager, and all three are kept in components so the
 * limiter settings can be applied in one loop.
 */
package com.belroren;

import app.ads.AdsApplication;

import java.util.ArrayList;

public final class AdManagerHub {
    public AppOpenManager appOpenManager;
    public InterstitialManager interstitialManager;
    public ArrayList<AdManager> components = new ArrayList<>();
    public NativeManager nativeManager;

    /**
     * Reads RemoteConfig.Vars as they stand at the time of the call, so Vars.update must run first
     * for fetched values to take effect.
     */
    public final void applyRemoteConfig() {
        appOpenManager.adUnitId = RemoteConfig.Vars.APP_OPEN_AD_UNIT;
        interstitialManager.adUnitId = RemoteConfig.Vars.INTER_AD_UNIT;
        nativeManager.setAdUnitId(RemoteConfig.Vars.NATIVE_AD_UNIT);
        for (AdManager manager : this.components) {
            manager.clickLimiter.maxEvents = RemoteConfig.Vars.MAX_CLICKS;
            manager.clickLimiter.windowSeconds = RemoteConfig.Vars.MAX_CLICKS_PERIOD_SEC;
            manager.requestLimiter.maxEvents = RemoteConfig.Vars.MAX_REQUESTS;
            manager.requestLimiter.windowSeconds = RemoteConfig.Vars.MAX_REQUESTS_PERIOD_SEC;
        }
    }

    public AdManagerHub(AdsApplication application) {
        appOpenManager = new AppOpenManager(application);
        interstitialManager = new InterstitialManager(application);
        nativeManager = new NativeManager(application);
        nativeManager.appOpenManager = appOpenManager;
        components.add(appOpenManager);
        components.add(interstitialManager);
        components.add(nativeManager);
    }
}

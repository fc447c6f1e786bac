package com.rgp.boostplayer;

import android.os.Bundle;

import app.download.BaseAdActivity;
import app.download.SplashAdRunnable;

import com.belroren.RemoteConfig;

/**
 * Launcher: waits for the app-open ad (or its timeout), then opens the main screen.
 */
public final class SplashActivity extends BaseAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adManager.appOpenManager.scheduleShow(RemoteConfig.Vars.SPLASH_TIMEOUT_SEC, new SplashAdRunnable(this));
    }

    @Override
    public String getScreenName() {
        return "SplashActivity";
    }

    @Override
    public void onBackPressed() {
        reportBackPressed();
    }
}

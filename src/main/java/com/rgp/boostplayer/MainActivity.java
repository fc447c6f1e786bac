/*
 * Home screen: shows its layout, wires the Download and Exit buttons to their listeners, and tries
 * to show a native ad.
 */
package com.rgp.boostplayer;

import android.os.Bundle;

import app.download.BaseAdActivity;
import app.download.MainDownloadClickListener;
import app.download.MainExitClickListener;

public final class MainActivity extends BaseAdActivity {
    // Set once the Download button has shown an interstitial, so it shows once per process.
    public static boolean isSplashShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.download_button).setOnClickListener(new MainDownloadClickListener(this));
        findViewById(R.id.exit_button).setOnClickListener(new MainExitClickListener(this));
        tryShowNativeAd();
    }

    @Override
    public String getScreenName() {
        return "MainActivity";
    }

    /**
     * super is not called, so Back goes only to reportBackPressed and the platform default does
     * not finish the screen here.
     */
    @Override
    public void onBackPressed() {
        reportBackPressed();
    }
}

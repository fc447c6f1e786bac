package com.rgp.boostplayer;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.download.BaseAdActivity;
import app.download.FilesAdClickListener;
import app.download.FilesAppOpenRunnable;
import app.download.FilesBackClickListener;
import app.download.FilesClickListener;
import app.download.FilesProgressClickListener;
import app.download.FilesProgressRunnable;
import app.download.FilesSizeClickListener;

import com.belroren.RemoteConfig;

/**
 * Started by another app: app-open ad, then rows the user loads one after another, an
 * interstitial, and a last step that hands the user back to that app.
 */
public final class FilesActivity extends BaseAdActivity {
    // Rows 2 and 3 of step 2; each starts disabled and is enabled when the row above has loaded.
    public RelativeLayout checkLayout;
    public RelativeLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files);
        adManager.appOpenManager.scheduleShow(RemoteConfig.Vars.SPLASH_CHAIN_TIMEOUT_SEC, new FilesAppOpenRunnable(this));
    }

    public final void showStep2() {
        setContentView(R.layout.files_step2);
        findViewById(R.id.size_layout).setOnClickListener(new FilesSizeClickListener(this,
                findViewById(R.id.size_progress), findViewById(R.id.size_status)));
        checkLayout = findViewById(R.id.check_layout);
        checkLayout.setOnClickListener(new FilesProgressClickListener(this,
                findViewById(R.id.check_progress), findViewById(R.id.check_status)));
        backLayout = findViewById(R.id.back_layout);
        // A layout has no enabled attribute in XML, so the rows are disabled here.
        checkLayout.setEnabled(false);
        backLayout.setEnabled(false);
        // On the layout, not its text, so the row's disabled state blocks taps.
        backLayout.setOnClickListener(new FilesAdClickListener(this, findViewById(R.id.next_text)));
    }

    public final void showStep3() {
        setContentView(R.layout.files_step3);
        findViewById(R.id.continue_button).setOnClickListener(new FilesClickListener(this));
        findViewById(R.id.back_button).setOnClickListener(new FilesBackClickListener(this));
    }

    // Shows the row's spinner for a moment, then FilesProgressRunnable marks it OK and enables layout.
    public final void startLoading(ProgressBar progressBar, TextView statusText, RelativeLayout layout) {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.INVISIBLE);
        runDelayed(new FilesProgressRunnable(this, progressBar, statusText, layout), 1500L);
    }

    @Override
    public String getScreenName() {
        return "FilesActivity";
    }

    @Override
    public void onBackPressed() {
        reportBackPressed();
    }
}

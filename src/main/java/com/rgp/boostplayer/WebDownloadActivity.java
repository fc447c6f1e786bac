/*
 * Reads a video URL and name from the launching intent, shows both in the download layout, and
 * hands this activity to the listeners on the download and back buttons. The public videoInfo and
 * fileManager fields are filled before those listeners are attached, so both are already set when
 * a click can reach them.
 */
package com.rgp.boostplayer;

import android.os.Bundle;
import android.widget.TextView;

import app.download.BaseAdActivity;
import app.download.DownloadStartClickListener;
import app.download.WebDownloadClickListener;
import app.downloads.DownloadInfo;
import app.downloads.DownloadStorage;

/**
 * Shows the video chosen on the download screen and enqueues it on Download.
 */
public final class WebDownloadActivity extends BaseAdActivity {
    public DownloadInfo videoInfo;
    public DownloadStorage fileManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoInfo = new DownloadInfo(getIntent().getStringExtra("video_url"), getIntent().getStringExtra("video_name"));
        fileManager = new DownloadStorage(this);
        setContentView(R.layout.activity_web_download);
        ((TextView) findViewById(R.id.video_name)).setText(videoInfo.title);
        ((TextView) findViewById(R.id.video_url)).setText(videoInfo.url);
        findViewById(R.id.download_button).setOnClickListener(new DownloadStartClickListener(this));
        findViewById(R.id.back_button).setOnClickListener(new WebDownloadClickListener(this));
    }

    @Override
    public String getScreenName() {
        return "WebDownloadActivity";
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back presses go to reportBackPressed alone.
        reportBackPressed();
    }
}

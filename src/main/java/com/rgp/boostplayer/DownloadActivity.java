/*
 * Screen with a url field and an advice line. onCreate binds both views before attaching the
 * Download and Back listeners, which each receive this activity and their own button, and then
 * tries to show a native ad.
 */
package com.rgp.boostplayer;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.download.BaseAdActivity;
import app.download.DownloadButtonClickListener;
import app.download.DownloadUrlClickListener;

public final class DownloadActivity extends BaseAdActivity {
    public EditText urlInput;
    // Shows why a url was refused.
    public TextView adviceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        urlInput = findViewById(R.id.url_input);
        adviceText = findViewById(R.id.advice_text);
        Button download = findViewById(R.id.download_button);
        download.setOnClickListener(new DownloadUrlClickListener(this, download));
        Button back = findViewById(R.id.back_button);
        back.setOnClickListener(new DownloadButtonClickListener(this, back));
        tryShowNativeAd();
    }

    @Override
    public String getScreenName() {
        return "DownloadActivity";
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

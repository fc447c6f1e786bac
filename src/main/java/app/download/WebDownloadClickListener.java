/*
 * Click handler on the web download screen; it only calls reportBackPressed, which logs a back
 * event and performs the default back action.
 */
package app.download;

import android.view.View;

import com.rgp.boostplayer.WebDownloadActivity;

public final class WebDownloadClickListener implements View.OnClickListener {

    public final WebDownloadActivity activity;

    public WebDownloadClickListener(WebDownloadActivity webDownloadActivity) {
        this.activity = webDownloadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.reportBackPressed();
    }
}

/*
 * Handles a click on a download-screen button: it logs the press, then calls reportBackPressed,
 * which logs a back event and performs the default back action.
 */
package app.download;

import android.view.View;
import android.widget.Button;

import com.rgp.boostplayer.DownloadActivity;

public final class DownloadButtonClickListener implements View.OnClickListener {

    public final DownloadActivity activity;
    public final Button button;

    public DownloadButtonClickListener(DownloadActivity downloadActivity, Button button) {
        this.activity = downloadActivity;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.reportButtonPress(button);
        activity.reportBackPressed();
    }
}

/*
 * Logs the press against the status text. If an interstitial can be shown, it shows one and passes
 * FilesAdDismissListener, which moves to step three; otherwise it calls showStep3 at once.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import com.rgp.boostplayer.FilesActivity;

public final class FilesAdClickListener implements View.OnClickListener {

    public final FilesActivity activity;
    public final TextView statusText;

    public FilesAdClickListener(FilesActivity filesActivity, TextView textView) {
        this.activity = filesActivity;
        this.statusText = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.reportButtonPress(statusText);
        if (activity.adManager.interstitialManager.canShow()) {
            activity.adManager.interstitialManager.show(activity, new FilesAdDismissListener(activity));
        } else {
            activity.showStep3();
        }
    }
}

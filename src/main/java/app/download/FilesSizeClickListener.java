/*
 * On click, passes its progress bar and status text to the activity's startLoading together with
 * checkLayout; FilesProgressClickListener does the same with backLayout.
 */
package app.download;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rgp.boostplayer.FilesActivity;

public final class FilesSizeClickListener implements View.OnClickListener {

    public final FilesActivity activity;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public FilesSizeClickListener(FilesActivity filesActivity, ProgressBar progressBar, TextView textView) {
        this.activity = filesActivity;
        this.progressBar = progressBar;
        this.statusText = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.startLoading(progressBar, statusText, activity.checkLayout);
    }
}

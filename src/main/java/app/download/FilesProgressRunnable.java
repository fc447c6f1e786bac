/*
 * Ends a loading state: it hides the progress bar, shows the status text set to "OK" and enables
 * the layout again.
 */
package app.download;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rgp.boostplayer.FilesActivity;

public final class FilesProgressRunnable implements Runnable {
    public final FilesActivity activity;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final RelativeLayout layout;

    public FilesProgressRunnable(
            FilesActivity filesActivity,
            ProgressBar progressBar,
            TextView textView,
            RelativeLayout relativeLayout) {
        this.activity = filesActivity;
        this.progressBar = progressBar;
        this.statusText = textView;
        this.layout = relativeLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If one of the views was passed in as null, the steps before it still take effect and the
        // rest are skipped; the stack trace is printed instead of crashing.
        try {
            // INVISIBLE rather than GONE keeps the bar's space, so the status text does not shift.
            progressBar.setVisibility(View.INVISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("OK");
            layout.setEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}

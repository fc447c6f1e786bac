/*
 * Opens DownloadActivity from the file list through launchActivity, so a download screen already
 * in the task comes forward and the screens above it close.
 */
package app.download;

import android.view.View;

import com.rgp.boostplayer.DownloadActivity;
import com.rgp.boostplayer.FileListActivity;

public final class OpenDownloadListener implements View.OnClickListener {

    public final FileListActivity activity;

    public OpenDownloadListener(FileListActivity fileListActivity) {
        this.activity = fileListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.launchActivity(DownloadActivity.class);
    }
}

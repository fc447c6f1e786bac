/*
 * Handles a click on the file list screen by calling reportBackPressed, which logs a back event
 * and performs the default back action.
 */
package app.download;

import android.view.View;

import com.rgp.boostplayer.FileListActivity;

public final class FileListBackListener implements View.OnClickListener {

    public final FileListActivity activity;

    public FileListBackListener(FileListActivity fileListActivity) {
        this.activity = fileListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.reportBackPressed();
    }
}

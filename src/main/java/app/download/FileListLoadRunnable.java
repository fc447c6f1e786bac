/*
 * Wraps a call to FileListActivity's static refreshList so that the list refresh can be posted or
 * delayed instead of run inline.
 */
package app.download;

import com.rgp.boostplayer.FileListActivity;

public final class FileListLoadRunnable implements Runnable {
    public final FileListActivity activity;

    public FileListLoadRunnable(FileListActivity fileListActivity) {
        this.activity = fileListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileListActivity.refreshList(activity);
    }
}

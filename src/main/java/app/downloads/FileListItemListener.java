package app.downloads;

import com.rgp.boostplayer.FileListActivity;

/**
 * The file list's item listener; a row click reaches the activity through it.
 */
public final class FileListItemListener implements FileListAdapter.ItemActionListener {
    public final FileListActivity activity;

    public FileListItemListener(FileListActivity fileListActivity) {
        this.activity = fileListActivity;
    }
}

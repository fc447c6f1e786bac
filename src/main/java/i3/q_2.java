package i3;

import app.downloads.FileListAdapter;

import com.rgp.boostplayer.FileListActivity;

/**
 * The file list's item listener; the adapter's row clicks reach the activity through a.
 */
public final class q_2 implements FileListAdapter.ItemActionListener {
    public final FileListActivity a;

    public q_2(FileListActivity fileListActivity) {
        this.a = fileListActivity;
    }
}

/*
 * Row click handler created by FileListAdapter. It reaches FileListActivity through the adapter's
 * listener and starts PlayerActivity with the entry's filePath as the "file_path" extra.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;

import com.rgp.boostplayer.FileListActivity;
import com.rgp.boostplayer.PlayerActivity;

import java.util.Objects;

public final class OpenPlayerClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final DownloadEntry item;

    @Override
    public final void onClick(View view) {
        String filePath = item.filePath;
        // The cast throws ClassCastException unless the adapter's listener is a
        // FileListItemListener.
        FileListActivity fileListActivity = ((FileListItemListener) adapter.listener).activity;
        // This check runs before the empty-path test, so a null activity throws even for rows with
        // no path.
        Objects.requireNonNull(fileListActivity);
        // Entries with an empty filePath ignore the click.
        if (filePath.isEmpty()) {
            return;
        }
        fileListActivity.startActivity(new Intent(fileListActivity, PlayerActivity.class).putExtra("file_path", filePath));
    }

    public OpenPlayerClickListener(FileListAdapter fileListAdapter, DownloadEntry downloadEntry) {
        this.adapter = fileListAdapter;
        this.item = downloadEntry;
    }
}

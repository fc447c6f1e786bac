package com.rgp.boostplayer;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import app.download.BaseAdActivity;
import app.download.FileListBackListener;
import app.download.FileListLoadRunnable;
import app.download.OpenDownloadListener;
import app.downloads.DownloadEntry;
import app.downloads.DownloadInfo;
import app.downloads.DownloadStorage;
import app.downloads.FileListAdapter;
import app.downloads.FileListItemListener;
import app.downloads.StoragePermissionHelper;


import java.util.ArrayList;
import java.util.List;

/**
 * The downloads this process enqueued, polled from the DownloadManager while the screen is up.
 */
public final class FileListActivity extends BaseAdActivity {
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        listView = findViewById(R.id.file_list);
        findViewById(R.id.back_button).setOnClickListener(new FileListBackListener(this));
        findViewById(R.id.new_download_button).setOnClickListener(new OpenDownloadListener(this));
        loadWithPermission();
    }

    // runDelayed drops the poll while stopped, so it starts again on return (from the player, say).
    @Override
    public void onRestart() {
        super.onRestart();
        loadWithPermission();
    }

    public final void loadWithPermission() {
        new StoragePermissionHelper(this, DownloadStorage.DOWNLOAD_DIR).runWithStoragePermission(new FileListLoadRunnable(this));
    }

    // Code 1 is StoragePermissionHelper's request: loads after a grant, explains again after a denial.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            loadWithPermission();
        }
    }

    public static void refreshList(FileListActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List<DownloadEntry> list = new ArrayList<>();
        DownloadEntry failed = null;
        long[] ids = new long[DownloadStorage.pendingIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = DownloadStorage.pendingIds.get(i);
        }
        // An empty id filter is not valid SQL for DownloadManager.
        if (ids.length > 0) {
            Cursor c = new DownloadStorage(activity).downloadManager.query(new DownloadManager.Query().setFilterById(ids));
            while (c.moveToNext()) {
                long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
                long total = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long done = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                DownloadInfo info = DownloadStorage.downloadInfos.get(id);
                DownloadEntry entry = new DownloadEntry(id,
                        info != null ? info.getTitle() : c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE)),
                        statusCode(c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))),
                        total > 0 ? (int) (done * 100 / total) : 0, total, uri == null ? "" : Uri.parse(uri).getPath());
                if (entry.status != 3) {
                    list.add(entry);
                } else if (failed == null) {
                    failed = entry;
                }
            }
            c.close();
        }
        // The adapter drops a failed entry (with a toast) when it binds its row, which shifts the
        // rows after it; so one failed entry per refresh goes last, and is not listed again.
        if (failed != null) {
            list.add(failed);
            DownloadStorage.pendingIds.remove(Long.valueOf(failed.id));
        }
        // The adapter binds recycled rows again, so it keeps its rows and the scroll position and
        // takes the new list.
        FileListAdapter adapter = (FileListAdapter) activity.listView.getAdapter();
        if (adapter == null) {
            activity.listView.setAdapter(new FileListAdapter(activity, list, new FileListItemListener(activity)));
        } else {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }
        activity.runDelayed(new FileListLoadRunnable(activity), 1000L);
    }

    // DownloadManager's status to the adapter's codes (see app.downloads.DownloadStatus).
    public static int statusCode(int status) {
        return switch (status) {
            case DownloadManager.STATUS_RUNNING -> 1;
            case DownloadManager.STATUS_SUCCESSFUL -> 2;
            case DownloadManager.STATUS_FAILED -> 3;
            case DownloadManager.STATUS_PENDING -> 4;
            case DownloadManager.STATUS_PAUSED -> 5;
            default -> 0;
        };
    }

    @Override
    public String getScreenName() {
        return "FileListActivity";
    }

    @Override
    public void onBackPressed() {
        reportBackPressed();
    }
}

package app.downloads;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Where downloads go, and the downloads this process has enqueued.
 */
public final class DownloadStorage {
    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;
    // Static, keyed by DownloadManager id, so they outlive the screen that enqueued the download.
    public static final List<Long> pendingIds = new ArrayList<>();
    public static final Map<Long, DownloadInfo> downloadInfos = new HashMap<>();
    public final DownloadManager downloadManager;

    public DownloadStorage(Context context) {
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}

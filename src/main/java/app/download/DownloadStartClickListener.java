/*
 * Click handler that queues the activity's current DownloadInfo with the system DownloadManager.
 * It records the returned ID in DownloadStorage's static pendingIds and downloadInfos, then opens
 * FileListActivity and finishes the activity.
 */
package app.download;

import android.app.DownloadManager;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import app.downloads.DownloadInfo;
import app.downloads.DownloadStorage;

import com.rgp.boostplayer.FileListActivity;
import com.rgp.boostplayer.WebDownloadActivity;

import java.io.File;
import java.util.Objects;

public final class DownloadStartClickListener implements View.OnClickListener {
    public final WebDownloadActivity activity;

    @Override
    public final void onClick(View view) {
        DownloadStorage fileManager = activity.fileManager;
        DownloadInfo videoInfo = activity.videoInfo;
        Objects.requireNonNull(fileManager);
        String url = videoInfo.url;
        String title = videoInfo.getTitle();
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File file = new File(url);
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        if (mimeTypeFromExtension == null || mimeTypeFromExtension.isEmpty()) {
            // An unknown or missing extension falls back to the wildcard type.
            mimeTypeFromExtension = "*/*";
        }
        request.setMimeType(mimeTypeFromExtension);
        // Without a title, the last path segment of the URL is used as the file name
        String fileName = title.isEmpty() ? url.substring(url.lastIndexOf('/') + 1, url.length()) : title;
        // The notification shows while running and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands under DownloadStorage.DOWNLOAD_DIR in public external storage, using the
        // title verbatim when one is set.
        request.setDestinationInExternalPublicDir(DownloadStorage.DOWNLOAD_DIR, fileName);
        long enqueue = fileManager.downloadManager.enqueue(request);
        // The enqueue ID keys both static collections, linking a pending download to its info.
        DownloadStorage.pendingIds.add(enqueue);
        DownloadStorage.downloadInfos.put(enqueue, videoInfo);
        // The list screen is started before this activity finishes, so the user moves straight to
        // it.
        activity.launchActivity(FileListActivity.class);
        activity.finish();
    }

    public DownloadStartClickListener(WebDownloadActivity activity) {
        this.activity = activity;
    }
}

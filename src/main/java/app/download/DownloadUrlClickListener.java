/*
 * Checks the URL typed on the download screen. For .mp4 or .avi links it opens WebDownloadActivity
 * with the URL and a derived file name; any other input puts a message in adviceText and stays on
 * the screen.
 */
package app.download;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import com.rgp.boostplayer.DownloadActivity;
import com.rgp.boostplayer.WebDownloadActivity;

import java.io.File;

public final class DownloadUrlClickListener implements View.OnClickListener {

    public final DownloadActivity activity;

    public final Button button;

    public DownloadUrlClickListener(DownloadActivity downloadActivity, Button button) {
        this.activity = downloadActivity;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.reportButtonPress(button);
        String url = activity.urlInput.getText().toString();

        // Empty input is checked first so it gets its own message rather than "Invalid url!".
        if (url.isEmpty()) {
            activity.adviceText.setText("Url cannot be empty!");
            return;
        }
        if (!URLUtil.isValidUrl(url)) {
            activity.adviceText.setText("Invalid url!");
            return;
        }
        // The suffix match is case-sensitive and must be at the very end: "clip.MP4" and
        // "clip.mp4?t=1" both fall through to the else branch.
        if (url.endsWith(".mp4") || url.endsWith(".avi")) {
            Intent intent = new Intent(activity, WebDownloadActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("video_url", url);
            File file = new File(url);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);

            // Unknown extensions yield no MIME type; fall back to a wildcard.
            intent.putExtra(
                    "video_name",
                    URLUtil.guessFileName(url,
                            null,
                            mimeType == null || mimeType.isEmpty() ? "*/*" : mimeType));
            // Launched with the same clear-top, no-animation flags that launchActivity uses.
            activity.startActivity(intent);
        } else {
            activity.adviceText.setText("Only .mp4 and .avi support!");
        }
    }
}

package app.downloads;

/**
 * The video a download screen was opened for.
 */
public final class DownloadInfo {
    public final String url;
    public final String title;

    public DownloadInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}

package app.downloads;

/**
 * One row of the file list. status is the adapter's code (see DownloadStatus), progress is in
 * percent.
 */
public final class DownloadEntry {
    public final long id;
    public final String name;
    public final int status;
    public final int progress;
    public final long size;
    public final String filePath;

    public DownloadEntry(long id, String name, int status, int progress, long size, String filePath) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.progress = progress;
        this.size = size;
        this.filePath = filePath;
    }
}

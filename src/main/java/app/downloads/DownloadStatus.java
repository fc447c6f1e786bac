package app.downloads;

/**
 * Names of the adapter's status codes.
 */
public final class DownloadStatus {
    // Codes 1..5 in order.
    private static final String[] NAMES = {"Running", "Successful", "Failed", "Pending", "Paused"};

    public static String name(int status) {
        return status >= 1 && status <= NAMES.length ? NAMES[status - 1] : "Unknown";
    }
}

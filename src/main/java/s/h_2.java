package s;

/**
 * Status comparison used by the file list adapter.
 */
public final class h_2 {
    public static boolean a(int status, int other) {
        return status == other;
    }
}

// Stand-in for Remote Config's realtime error codes.
package remoteconfig;

public final class ErrorCodes {
    // The realtime channel could not open, or was lost.
    public static final int STREAM_ERROR = 1;
    // An announced update could not be fetched.
    public static final int NOT_FETCHED = 2;

    public static String describe(int code) {
        switch (code) {
            case STREAM_ERROR:
                return "STREAM_ERROR";
            case NOT_FETCHED:
                return "NOT_FETCHED";
            default:
                return "UNKNOWN(" + code + ")";
        }
    }
}

// Stand-in for Remote Config's realtime update error; code is one of ErrorCodes.
package remoteconfig;

public final class ConfigUpdateError extends Exception {
    public final int code;

    public ConfigUpdateError(String message, int code) {
        super(message);
        this.code = code;
    }
}

// Stand-in for the mobile ads SDK's load error (not served here).
package adsdk;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}

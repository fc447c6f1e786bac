// Stand-in for the mobile ads SDK's native ad options (not served here): none are set.
package nativeads;

public final class NativeOptions {
    public static final class Builder {
        public NativeOptions build() {
            return new NativeOptions();
        }
    }
}

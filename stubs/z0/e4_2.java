// Stand-in for the mobile ads SDK's app-open ad size (not served here).
package z0;

public final class e4_2 {
    public static e4_2 k() {
        return new e4_2();
    }
}

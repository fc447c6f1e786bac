// Stand-in for the mobile ads SDK's service factory (not served here).
package z0;

public final class n_2 {
    public l0_2 a(String adUnitId) {
        return new l0_2(adUnitId);
    }
}

// Stand-in for the mobile ads SDK's wrapper of the native-ad-loaded listener (not served here).
package adsimpl;

public final class PaidListenerAdapter {
    public final g1.b_2.c_2 listener;

    public PaidListenerAdapter(g1.b_2.c_2 listener) {
        this.listener = listener;
    }
}

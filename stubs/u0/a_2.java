// Stand-in for the mobile ads SDK's app-open ad and its load callback (not served here).
package u0;

import android.app.Activity;

import adsdk.AdNetwork;

import androidx.fragment.app.f_2;

public final class a_2 {
    private final String adUnitId;
    private final s0.o_2 response = new s0.o_2();
    public s0.l_2 paidListener;
    private f_2 contentCallback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The load callback: g failed, j loaded. */
    public abstract static class a_3 {
        public abstract void g(s0.j_2 error);

        public abstract void j(Object ad);
    }

    public String a() {
        return adUnitId;
    }

    public s0.o_2 b() {
        return response;
    }

    public void e(s0.l_2 listener) {
        paidListener = listener;
    }

    public void d(f_2 callback) {
        contentCallback = callback;
    }

    public void f(Activity activity) {
        AdNetwork.show(this, contentCallback, activity);
    }
}

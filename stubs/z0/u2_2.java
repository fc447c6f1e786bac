// Stand-in for the mobile ads SDK's initialisation manager (not served here).
package z0;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class u2_2 {
    private static final u2_2 INSTANCE = new u2_2();
    /** Guards b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for initialisation. */
    public final List<x0.b_2> b = new ArrayList<>();
    /** Initialising. */
    public boolean c;
    /** Initialised. */
    public boolean d;
    /** Held while initialising. */
    public final Object e = new Object();
    /** The settings service, bound by a(Context). */
    public Settings f;

    public static u2_2 c() {
        return INSTANCE;
    }

    /** The initialisation status. */
    public boolean b() {
        return d;
    }

    public void a(Context context) {
        if (f == null) f = new Settings();
    }

    /** Initialises: the service reports completion to the listener N1 gave it. */
    public void e(Context context) {
        f.done.a();
    }

    public static final class Settings {
        private t2_2 done;
        public b2.ku adapters;

        public void N1(t2_2 done) throws RemoteException {
            this.done = done;
        }

        public void g2(b2.ku adapters) throws RemoteException {
            this.adapters = adapters;
        }
    }
}

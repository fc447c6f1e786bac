/*
 * Runnable that carries four untyped arguments and a kind code; on run it casts them to the types
 * that kind expects and makes one call with them. Kind 0 calls os.h with a context, an ad unit id,
 * the request's a field and a b_2 callback. Any other kind calls dq2.u with the cq2's a field, the
 * request and the listener.
 */
package c1;

import android.content.Context;

import b2.cq2;
import b2.dq2;
import b2.hy;
import b2.np2;
import b2.os;
import b2.tp2;

import s0.e;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                {
                    Context context = (Context) this.b;
                    String adUnitId = (String) this.c;
                    e request = (e) this.d;
                    b_2 callback = (b_2) this.e;
                    try {
                        new os(context, adUnitId).h(request.a, callback);
                    } catch (IllegalStateException ex) {
                        // An IllegalStateException from the constructor or h is not rethrown; it
                        // is passed with the label InterstitialAd.load to hy.
                        hy.a(context).i(ex, "InterstitialAd.load");
                    }
                    return;
                }
            default:
                {
                    cq2 params = (cq2) this.b;
                    dq2 loader = (dq2) this.c;
                    np2 request = (np2) this.d;
                    tp2 listener = (tp2) this.e;
                    loader.u(params.a, request, listener);
                    return;
                }
        }
    }

    public c_2(Object first, Object second, Object third, Object fourth, int kind) {
        a = kind;
        b = first;
        c = second;
        d = third;
        e = fourth;
    }
}

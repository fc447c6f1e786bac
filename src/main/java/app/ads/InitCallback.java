/*
 * A single shared instance passed as the ads SDK init listener; its a() only logs.
 */
package app.ads;

import android.util.Log;

public final class InitCallback implements x0.b_2 {
    public static final InitCallback INSTANCE = new InitCallback();

    @Override
    public final void a() {
        Log.d("lama.Application", "onInitializationComplete");
    }
}

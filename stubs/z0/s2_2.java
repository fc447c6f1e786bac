// Stand-in for the mobile ads SDK's background initialisation task (not served here).
package z0;

import android.content.Context;

public final class s2_2 implements Runnable {
    private final u2_2 sdk;
    private final Context context;

    public s2_2(u2_2 sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void run() {
        sdk.e(context);
    }
}

// Stand-in for the mobile ads SDK's initialisation-complete listener (not served here).
package z0;

public final class t2_2 {
    private final u2_2 sdk;

    public t2_2(u2_2 sdk) {
        this.sdk = sdk;
    }

    /** Marks the SDK initialised and tells each queued listener. */
    public void a() {
        synchronized (sdk.a) {
            sdk.d = true;
            sdk.c = false;
            for (x0.b_2 listener : sdk.b) listener.a();
            sdk.b.clear();
        }
    }
}

// Stand-in for the mobile ads SDK's video controller (not served here).
package adsdk;

public final class VideoControl {
    public s0.q_2.a_2 callbacks;

    public void setCallbacks(s0.q_2.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}

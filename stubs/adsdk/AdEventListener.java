// Stand-in for the mobile ads SDK's native ad listener (not served here).
package adsdk;

public interface AdEventListener {
    void onLoadFailed(LoadError error);

    void onClicked();

    void onImpression();
}

// Stand-in for the mobile ads SDK's interstitial load callback (not served here).
package interstitial;

import adsdk.LoadError;

public abstract class InterstitialLoadCallback extends c1.b_2 {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailed(LoadError error);
}

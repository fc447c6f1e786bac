// Stand-in for the mobile ads SDK's native ad (not served here): the stand-in network's creative,
// numbered so that each served ad can be told apart.
package nativeads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import adsdk.AdEventListener;
import adsdk.MediaContentInfo;

import adsimpl.IconImage;

public abstract class LoadedNativeAd {
    private static int served;
    /** Hears the ad's clicks and impressions until the ad is destroyed. */
    public AdEventListener listener;
    private final String headline;
    private final String body;
    private final Double starRating;
    private final IconImage icon = new IconImage(new ColorDrawable(Color.BLUE));
    private final MediaContentInfo media = new MediaContentInfo(new ColorDrawable(Color.LTGRAY));

    protected LoadedNativeAd(AdEventListener listener, String adUnitId) {
        this.listener = listener;
        int number = ++served;
        headline = "Ad " + number;
        body = "Served for " + adUnitId;
        starRating = (double) (number % 5 + 1);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return "Install";
    }

    public IconImage getIcon() {
        return icon;
    }

    public String getPrice() {
        return "Free";
    }

    public String getStore() {
        return "Store";
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public MediaContentInfo getMedia() {
        return media;
    }

    public void destroy() {
        listener = null;
    }
}

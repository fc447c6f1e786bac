// Stand-in for the mobile ads SDK's native media content (not served here).
package adsdk;

import android.graphics.drawable.Drawable;

public final class MediaContentInfo {
    public final Drawable image;
    private final VideoControl videoController = new VideoControl();

    public MediaContentInfo(Drawable image) {
        this.image = image;
    }

    public VideoControl getVideoController() {
        return videoController;
    }

    /** The stand-in network serves image media only. */
    public boolean hasVideo() {
        return false;
    }
}

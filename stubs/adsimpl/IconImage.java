// Stand-in for the mobile ads SDK's native ad image (not served here).
package adsimpl;

import android.graphics.drawable.Drawable;

public final class IconImage {
    public final Drawable drawable;

    public IconImage(Drawable drawable) {
        this.drawable = drawable;
    }
}

package com.belroren;

import app.ads.AppOpenListener;

import java.util.ArrayDeque;

/**
 * Stack of ads that arrived after their load had already finished. owner, if set, must be an
 * AppOpenListener.
 */
public final class AdStack<Ad> extends ArrayDeque<Ad> {
    public AdStackOwner<Ad> owner = null;

    @Override
    public final void push(Ad ad) {
        if (this.owner != null) {
            // a load is waiting: hand the ad to it instead of keeping it
            AppOpenManager manager = ((AppOpenListener) this.owner).manager;
            manager.loadCallback.succeed((u0.a_2) ad);
            // Cleared so that only one ad is handed over for each waiting load, and later pushes
            // are stored again.
            this.owner = null;
            return;
        }
        super.push(ad);
    }

    public interface AdStackOwner<Ad> {}
}

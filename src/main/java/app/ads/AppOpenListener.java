/*
 * Implements AdStack.AdStackOwner with no methods of its own, keeping only the given
 * AppOpenManager.
 */
package app.ads;

import com.belroren.AdStack;
import com.belroren.AppOpenManager;

public final class AppOpenListener implements AdStack.AdStackOwner {
    public final AppOpenManager manager;

    public AppOpenListener(AppOpenManager manager) {
        this.manager = manager;
    }
}

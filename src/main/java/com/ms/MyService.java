package com.ms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Remembers the other app that launched this one, so the screens can hand the user back to it.
 */
public final class MyService {
    // Package name of that app; null while no other app has launched us.
    public static String continueReferrer;

    public static void startTracking(Activity activity) {
        // A start from the home screen is no other app to return to.
        if (activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            return;
        }
        Uri referrer = activity.getReferrer();
        // Our own screens start each other too; only another package counts.
        if (referrer != null && "android-app".equals(referrer.getScheme())
                && referrer.getHost() != null && !referrer.getHost().equals(activity.getPackageName())) {
            continueReferrer = referrer.getHost();
        }
    }

    public static boolean hasContinueReferrer() {
        return continueReferrer != null;
    }

    public static void handleLaunch(Activity activity) {
        if (continueReferrer == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(continueReferrer);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}

/*
 * Walks the app from the splash screen using the same looper and AdNetwork calls as the tests, but
 * asserts nothing and writes each reached screen's text to standard output.
 */
package com.rgp.boostplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adsdk.AdNetwork;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher would and plays the phone's part: runs the looper, closes the
 * app-open ad when it shows, follows each screen started, and prints the screens it reaches. Not a
 * test (no Test suffix): `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print(screen);
        // At most 600 ticks of 100 ms, or 60 s of virtual time; the walk ends as soon as a
        // MainActivity has been built.
        for (int tick = 0; tick < 600 && !(screen instanceof MainActivity); tick++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (AdNetwork.showing() != null) {
                System.out.println("  app-open ad shown; the user closes it");
                AdNetwork.close();
            }
            // Each started intent is built into a new activity of the named class and set up with
            // that intent; the previous screen is left as it was.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                print(screen);
            }
        }
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        // Gathers the texts in depth-first order, starting from the window's decor view.
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println(screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden text is
        // skipped; buttons are TextViews, so their labels are printed too.
        if (view instanceof TextView && view.isShown()) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

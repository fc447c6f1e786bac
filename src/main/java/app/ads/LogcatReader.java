/*
 * Runs as a thread that reads the device log line by line. On a line matching a service disconnect
 * or a renderer crash, it tells the AppOpenManager and the InterstitialManager to destroy their
 * ads, passing the reason and the full line. It depends on being a LogcatWatcher, whose
 * application holds the ad hub. The loop ends when the stream ends or a read fails.
 */
package app.ads;

import com.belroren.AppOpenManager;
import com.belroren.InterstitialManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class LogcatReader extends Thread {

    /**
     * Clears logcat, then watches it for service disconnects and renderer
     * crashes and passes each such line to the ad managers.
     */

    @Override
    public final void run() {
        try {
            // The clear is awaited, so the read started below sees no older lines.
            Runtime.getRuntime().exec("logcat -c").waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            // If the clear fails or is interrupted, no reading starts at all.
            return;
        }

        Process process;
        try {
            process = Runtime.getRuntime().exec("logcat v main");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        String line;
        while (true) {
            try {
                line = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
            if (line == null) {
                break;
            }

            // The cast throws unless this thread is a LogcatWatcher, whose app field gives access
            // to the ad hub.
            LogcatWatcher listener = (LogcatWatcher) this;

            boolean appOpenServiceCrash = line.contains("onServiceDisconnected");
            boolean rendererCrash = line.contains("Renderer process") && line.contains("crash detected");
            boolean crash = appOpenServiceCrash || rendererCrash;

            if (!crash) {
                continue;
            }

            String action = "";
            if (appOpenServiceCrash) {
                action = "onServiceDisconnected";
            }
            // A line that matches both patterns is reported as a renderer crash, because this
            // check runs last.
            if (rendererCrash) {
                action = "Renderer process crash detected";
            }

            // Each manager is read fresh for every line and skipped when null, so a manager
            // created later is still reached.
            AppOpenManager appOpenManager = listener.app.adManager.appOpenManager;
            if (appOpenManager != null) {
                appOpenManager.destroyAd(action, line);
            }
            InterstitialManager interstitialManager = listener.app.adManager.interstitialManager;
            if (interstitialManager != null) {
                interstitialManager.destroyAdWithReason(action, line);
            }
        }
        // Ends the child logcat, which also closes the stream read above.
        process.destroy();
    }
}

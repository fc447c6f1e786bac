/*
 * Tests each screen's navigation: splash with its app-open ad, the main screen's interstitial and
 * hand-over to a referring app, URL checks, download enqueueing, file-list rows by DownloadManager
 * status, storage-permission dialogs and the player. Screens are built with setup, posted work
 * runs through idle, and started activities are only read back from the shadow, never launched.
 * reset runs before and after every test to clear static state held in AdNetwork, MainActivity,
 * MyService, DownloadStorage and StoragePermissionHelper. Downloads are seeded by enqueuing on the
 * shadow DownloadManager and recording their ids and infos in DownloadStorage.
 */
package com.rgp.boostplayer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import adsdk.AdNetwork;
import app.downloads.DownloadInfo;
import app.downloads.DownloadStorage;
import app.downloads.StoragePermissionHelper;
import com.ms.MyService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Granted for the file-list tests; left ungranted in the permission-dialog tests.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Passed as the referrer when a screen should count as started from inside the app.
     */
    private static final String OWN = "com.rgp.boostplayer";

    @Before
    @After
    public void reset() {
        AdNetwork.failLoads(null);
        MainActivity.isSplashShown = false;
        MyService.continueReferrer = null;
        DownloadStorage.pendingIds.clear();
        DownloadStorage.downloadInfos.clear();
        StoragePermissionHelper.sRequestPending = false;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Robolectric's default referrer (android-app://referrer) would count as another app; our own
    // screens start each other with ours.
    private static Intent from(String pkg) {
        return new Intent().putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + pkg));
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start
        // and a later call sees the next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Consumes the next started intent and checks that its component class is the expected screen.
     */
    private static void assertOpens(Activity from, Class<?> to) {
        Intent intent = next(from);
        assertNotNull("nothing started", intent);
        assertEquals(to.getName(), intent.getComponent().getClassName());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void splashShowsAppOpenAdThenMainAfterClose() {
        SplashActivity splash = start(SplashActivity.class);
        // Waits up to 5 s of virtual time for the ad load and the posted show.
        for (int i = 0; i < 50 && AdNetwork.showing() == null; i++) idle(100);
        assertNotNull(AdNetwork.showing());
        // MainActivity must not start while the ad is on screen; it starts only from the dismissed
        // callback that close runs.
        assertNull(next(splash));
        AdNetwork.close();
        assertOpens(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashMovesOnWhenAdsFailBeforeTimeout() {
        // All loads fail, so no ad is ever shown.
        AdNetwork.failLoads("x");
        SplashActivity splash = start(SplashActivity.class);
        // Under SPLASH_TIMEOUT_SEC (30): failures past RETRY_MAX_COUNT end the timer early.
        ShadowLooper.idleMainLooper(15, SECONDS);
        assertNull(AdNetwork.showing());
        assertOpens(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainDownloadShowsInterstitialOncePerProcess() {
        MainActivity main = start(MainActivity.class, from(OWN));
        // Ad loads report back through the main looper, so the looper must run before the click.
        idle(100);
        click(main, R.id.download_button);
        idle(100);
        // The first download click shows an interstitial and sets MainActivity.isSplashShown.
        assertNotNull(AdNetwork.showing());
        assertTrue(MainActivity.isSplashShown);
        assertNull(next(main));
        AdNetwork.close();
        // DownloadActivity opens only after the interstitial is dismissed.
        assertOpens(main, DownloadActivity.class);
        idle(100);
        click(main, R.id.download_button);
        idle(100);
        // A second click in the same process shows no ad and opens DownloadActivity directly.
        assertNull(AdNetwork.showing());
        assertOpens(main, DownloadActivity.class);
        click(main, R.id.exit_button);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainHandsOverToReferringApp() {
        String other = "other.pkg";
        ComponentName launcher = new ComponentName(other, other + ".Home");
        // The launcher component and its MAIN/LAUNCHER filter let the other package's launch
        // intent resolve to launcher.
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);

        MainActivity first = start(MainActivity.class, from(other));
        click(first, R.id.exit_button);
        // Exit starts the referring app's launcher instead of just finishing.
        assertEquals(launcher, next(first).getComponent());
        assertTrue(first.isFinishing());

        // This second screen is started from the app's own package, yet its download click still
        // hands over to the other app's launcher, with no ad shown first.
        MainActivity second = start(MainActivity.class, from(OWN));
        idle(100);
        click(second, R.id.download_button);
        idle(100);
        assertNull(AdNetwork.showing());
        assertEquals(launcher, next(second).getComponent());
        assertTrue(second.isFinishing());
    }

    /**
     * Sets the text and presses download; returns the same screen so its advice text can be read
     * in one expression.
     */
    private static DownloadActivity enterUrl(DownloadActivity screen, String url) {
        screen.urlInput.setText(url);
        click(screen, R.id.download_button);
        return screen;
    }

    @Test
    public void downloadScreenRefusesBadUrls() {
        DownloadActivity screen = start(DownloadActivity.class);
        // Checks run in order: empty input, then URL form, then extension; the .mkv example passes
        // the first two and fails only the extension check.
        assertEquals("Url cannot be empty!", enterUrl(screen, "").adviceText.getText().toString());
        assertEquals("Invalid url!", enterUrl(screen, "not a url").adviceText.getText().toString());
        assertEquals("Only .mp4 and .avi support!",
                enterUrl(screen, "https://ex.com/v/clip.mkv").adviceText.getText().toString());
        // None of the refused inputs opens a screen.
        assertNull(next(screen));
    }

    @Test
    public void downloadScreenOpensWebDownloadForGoodUrl() {
        DownloadActivity screen = enterUrl(start(DownloadActivity.class), "https://ex.com/v/clip.mp4");
        Intent intent = next(screen);
        assertEquals(WebDownloadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://ex.com/v/clip.mp4", intent.getStringExtra("video_url"));
        // The name passed on is the URL's last path segment.
        assertEquals("clip.mp4", intent.getStringExtra("video_name"));
    }

    @Test
    public void webDownloadEnqueuesAndOpensFileList() {
        String url = "https://ex.com/v/clip.mp4";
        WebDownloadActivity screen = start(WebDownloadActivity.class,
                new Intent().putExtra("video_url", url).putExtra("video_name", "clip.mp4"));
        click(screen, R.id.download_button);
        // The shadow DownloadManager records one request, and its id is the first entry in
        // DownloadStorage.pendingIds.
        var dm = shadowOf(downloadManager());
        assertEquals(1, dm.getRequestCount());
        long id = DownloadStorage.pendingIds.get(0);
        assertEquals(Uri.parse(url), shadowOf(dm.getRequest(id)).getUri());
        assertEquals(url, DownloadStorage.downloadInfos.get(id).url);
        assertOpens(screen, FileListActivity.class);
        assertTrue(screen.isFinishing());
    }

    private static DownloadManager downloadManager() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Enqueues a real request into the app's download directory, then sets the status and byte
     * counts on the shadow request and records the id and info in DownloadStorage; returns the
     * download id.
     */
    private static long download(String name, int status, long total, long done) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://ex.com/" + name))
                .setDestinationInExternalPublicDir(DownloadStorage.DOWNLOAD_DIR, name);
        long id = downloadManager().enqueue(request);
        var shadow = shadowOf(shadowOf(downloadManager()).getRequest(id));
        shadow.setStatus(status);
        shadow.setTotalSize(total);
        shadow.setBytesSoFar(done);
        DownloadStorage.pendingIds.add(id);
        DownloadStorage.downloadInfos.put(id, new DownloadInfo("https://ex.com/" + name, name));
        return id;
    }

    private static FileListActivity fileList() {
        // Granting before start lets the list load in onCreate without any permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        return start(FileListActivity.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void fileListShowsEntriesAndOpensPlayer() {
        // 250 of 1000 bytes: the progress bar must read 25.
        download("clip.mp4", DownloadManager.STATUS_RUNNING, 1000, 250);
        FileListActivity screen = fileList();
        View row = screen.listView.getChildAt(0);
        assertEquals("clip.mp4", text(row, R.id.name));
        assertEquals("Running", text(row, R.id.status));
        assertEquals("File size: 1000", text(row, R.id.file_size));
        assertEquals(25, ((ProgressBar) row.findViewById(R.id.progress_bar)).getProgress());

        row.findViewById(R.id.container).performClick();
        Intent player = next(screen);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the file's path in the download directory, built from the destination
        // set in download.
        assertTrue(player.getStringExtra("file_path").endsWith("/Download/clip.mp4"));

        click(screen, R.id.new_download_button);
        assertOpens(screen, DownloadActivity.class);
        click(screen, R.id.back_button);
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void fileListRowsFollowStatusCodes() {
        download("a.mp4", DownloadManager.STATUS_RUNNING, 100, 10);
        long failed = download("b.mp4", DownloadManager.STATUS_FAILED, 100, 0);
        download("c.mp4", DownloadManager.STATUS_SUCCESSFUL, 100, 100);
        download("d.mp4", DownloadManager.STATUS_PENDING, 100, 0);
        download("e.mp4", DownloadManager.STATUS_PAUSED, 100, 50);
        FileListActivity screen = fileList();
        // Downloads are seeded as a to e, with b failed. Five children are laid out, reading
        // Running, Successful, Pending, Paused and then Failed, while the adapter count drops to
        // 4. Only the Successful row hides its progress bar.
        String[] expected = {"Running", "Successful", "Pending", "Paused", "Failed"};
        for (int i = 0; i < expected.length; i++) {
            View row = screen.listView.getChildAt(i);
            assertEquals(expected[i], text(row, R.id.status));
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, row.findViewById(R.id.progress_bar).getVisibility());
        }
        assertEquals(4, screen.listView.getAdapter().getCount());
        // Binding the failed row shows a "Failed" toast and removes its id from pendingIds.
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(DownloadStorage.pendingIds.contains(failed));
    }

    // Rows are bound as they scroll in: the failed one is dropped there, and the list goes on.
    @Test
    public void fileListScrollsPastDroppedFailedRow() {
        // Seeds 12 running downloads plus one failed one at the end, 13 entries in all.
        for (int i = 0; i < 12; i++) download(i + ".mp4", DownloadManager.STATUS_RUNNING, 100, 10);
        download("f.mp4", DownloadManager.STATUS_FAILED, 100, 0);
        ListView list = fileList().listView;
        // Scrolls down 4 × 300 px, up 2 × 300 and down 2 × 300, a net 1200 px, so the end of the
        // list is bound while scrolling.
        for (int i = 0; i < 8; i++) list.scrollListBy(i < 4 || i >= 6 ? 300 : -300);
        // Once the failed row has been dropped during scrolling, 12 entries remain and the last
        // visible one is 11.mp4 at position 11.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(11, list.getLastVisiblePosition());
        assertEquals("11.mp4", text(list.getChildAt(list.getChildCount() - 1), R.id.name));
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileListRebindsRecycledRows() {
        download("a.mp4", DownloadManager.STATUS_SUCCESSFUL, 100, 100);
        download("b.mp4", DownloadManager.STATUS_RUNNING, 100, 10);
        FileListActivity screen = fileList();
        ListView list = screen.listView;
        // Passes row 0 (a.mp4, Successful, progress bar hidden) as the recycled view for position
        // 1; binding must restore the bar's visibility and the click target.
        View row = list.getAdapter().getView(1, list.getChildAt(0), list);
        assertEquals("b.mp4", text(row, R.id.name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.progress_bar).getVisibility());
        row.findViewById(R.id.container).performClick();
        // The rebound click listener must open b's path, not a's.
        assertTrue(next(screen).getStringExtra("file_path").endsWith("/b.mp4"));
    }

    // Permission denied, and no public directory to fall back on (as root, setReadable(false) would
    // not make it unreadable).
    private static FileListActivity deniedFileList(boolean rationale) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        // The rationale flag picks the dialog: true gives the OK dialog that asks again, false
        // gives the Settings dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(READ, rationale);
        return start(FileListActivity.class);
    }

    private static void clickDialog(int which, String label) {
        // Checks that the latest dialog is showing and has the expected button label, clicks the
        // button, then runs whatever the click posted.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView button = dialog.getButton(which);
        assertEquals(label, button.getText().toString());
        button.performClick();
        idle(0);
    }

    @Test
    public void storageRationaleAsksAgainAndLoadsAfterGrant() {
        FileListActivity screen = deniedFileList(true);
        // No adapter is set while permission is denied.
        assertNull(screen.listView.getAdapter());
        clickDialog(AlertDialog.BUTTON_POSITIVE, "OK");
        // The OK button requests the permission again with request code 1.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED, and the list then loads.
        screen.onRequestPermissionsResult(1, new String[] {READ}, new int[] {0});
        assertNotNull(screen.listView.getAdapter());
    }

    @Test
    public void storageSettingsDialogOpensSettingsOrCancelFinishes() {
        FileListActivity screen = deniedFileList(false);
        clickDialog(AlertDialog.BUTTON_POSITIVE, "Settings");
        Intent settings = next(screen);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent targets this app's details page through a package: URI.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        assertFalse(screen.isFinishing());

        // Permission is still denied, so a new screen shows the Settings dialog again; Cancel
        // finishes it.
        FileListActivity again = start(FileListActivity.class);
        clickDialog(AlertDialog.BUTTON_NEGATIVE, "Cancel");
        assertTrue(again.isFinishing());
    }

    @Test
    public void playerPlaysLoopsAndCloses() {
        // ShadowVideoView only records the path; no file is read.
        PlayerActivity screen = start(PlayerActivity.class, new Intent().putExtra("file_path", "/sdcard/clip.mp4"));
        ShadowVideoView video = shadowOf(screen.player);
        assertEquals("/sdcard/clip.mp4", video.getVideoPath());
        assertTrue(screen.player.isPlaying());
        // No completion listener is set until looping is turned on.
        assertNull(video.getOnCompletionListener());

        click(screen, R.id.menu_button);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Loop", menu.getMenu().getItem(0).getTitle().toString());
        // The popup is never really clicked, so the Loop item is sent straight to its click
        // listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // Pausing and seeking to 9000 ms make the completion callback's effect visible: the video
        // must be playing again from position 0.
        screen.player.pause();
        screen.player.seekTo(9000);
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(screen.player.isPlaying());
        assertEquals(0, screen.player.getCurrentPosition());

        click(screen, R.id.close_button);
        assertTrue(screen.isFinishing());
    }
}

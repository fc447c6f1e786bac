/*
 * Gates work on read access to external storage. runWithStoragePermission runs the task at once
 * when canReadStorage passes. Otherwise, on API 23 and above, it shows one non-cancelable dialog
 * whose buttons are handled by the four listener classes, each of which clears sRequestPending.
 * requestStoragePermission asks for READ_EXTERNAL_STORAGE with request code 1. The runnable is not
 * kept, so this class never runs it after a later grant.
 */
package app.downloads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

public final class StoragePermissionHelper {
    /**
     * Static, so it is shared by every instance; while true, no further dialog or permission
     * request is made.
     */
    public static boolean sRequestPending = false;
    public final Activity activity;
    /**
     * Directory name passed to getExternalStoragePublicDirectory as a last readability check.
     */
    public final String publicDirectory;

    public StoragePermissionHelper(Activity activity, String publicDirectory) {
        this.activity = activity;
        this.publicDirectory = publicDirectory;
    }

    /**
     * True below API 23, when READ_EXTERNAL_STORAGE is granted, or when
     * the public directory is readable anyway; an exception counts as unreadable.
     */
    public final boolean canReadStorage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (this.activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        try {
            return Environment.getExternalStoragePublicDirectory(this.publicDirectory).canRead();
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public final void runWithStoragePermission(Runnable runnable) {
        if (canReadStorage()) {
            runnable.run();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || sRequestPending) {
                return;
            }
            // A true rationale picks the OK dialog that requests the permission; false picks the
            // dialog that opens Settings.
            boolean shouldShowRequestPermissionRationale = this.activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
            // Set before the dialog shows, so a second call while it is open returns at the
            // sRequestPending check.
            sRequestPending = true;
            (shouldShowRequestPermissionRationale ? new AlertDialog.Builder(this.activity).setTitle("Permissions Required").setMessage("Please give read permissions to read downloaded file list").setPositiveButton("OK", new RequestPermissionClickListener(this)) : new AlertDialog.Builder(this.activity).setTitle("Permissions Required").setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.").setPositiveButton("Settings", new OpenAppSettingsListener(this))).setNegativeButton("Cancel", shouldShowRequestPermissionRationale ? new FinishOnCancelClickListener(this) : new FinishOnDenyClickListener(this)).setCancelable(false).create().show();
        }
    }

    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || sRequestPending) {
            return;
        }
        // Request code 1 identifies this request in the activity's permission result callback.
        this.activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
    }
}

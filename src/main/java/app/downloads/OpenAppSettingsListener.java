/*
 * Settings button of the permission dialog shown when no rationale is due. It clears the pending
 * flag and opens this app's system details page. The page is reached through an
 * APPLICATION_DETAILS_SETTINGS intent whose "package" URI carries the activity's package name.
 */
package app.downloads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper permissions;

    public OpenAppSettingsListener(StoragePermissionHelper storagePermissionHelper) {
        this.permissions = storagePermissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(permissions);
        StoragePermissionHelper.sRequestPending = false;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", permissions.activity.getPackageName(), null));
        // The settings screen opens in its own task; unlike the cancel handlers, this one leaves
        // the activity running.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        permissions.activity.startActivity(intent);
    }
}

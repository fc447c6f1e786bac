/*
 * OK button of the rationale dialog: it clears the pending flag, then asks the system for storage
 * permission.
 */
package app.downloads;

import android.content.DialogInterface;

import java.util.Objects;

public final class RequestPermissionClickListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper permissions;

    public RequestPermissionClickListener(StoragePermissionHelper storagePermissionHelper) {
        this.permissions = storagePermissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(permissions);
        // Must come first, because requestStoragePermission returns without asking while
        // sRequestPending is true.
        StoragePermissionHelper.sRequestPending = false;
        permissions.requestStoragePermission();
    }
}

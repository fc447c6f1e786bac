/*
 * Cancel button of the rationale dialog: it clears StoragePermissionHelper's pending flag, then
 * finishes the helper's activity.
 */
package app.downloads;

import android.content.DialogInterface;

import java.util.Objects;

public final class FinishOnCancelClickListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper permissions;

    public FinishOnCancelClickListener(StoragePermissionHelper storagePermissionHelper) {
        this.permissions = storagePermissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(permissions);
        // The flag is static, so clearing it unblocks every helper instance.
        StoragePermissionHelper.sRequestPending = false;
        permissions.activity.finish();
    }
}

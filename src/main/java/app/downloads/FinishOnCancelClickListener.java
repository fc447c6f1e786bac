package app.downloads;

import android.content.DialogInterface;

import java.util.Objects;

/**
 * Negative button of the rationale dialog: clears the pending flag so a later call can show a
 * dialog again, then finishes the activity.
 */
public final class FinishOnCancelClickListener implements DialogInterface.OnClickListener {
    public final app.downloads.StoragePermissionHelper permissions;

    public FinishOnCancelClickListener(app.downloads.StoragePermissionHelper storagePermissionHelper) {
        this.permissions = storagePermissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        app.downloads.StoragePermissionHelper permissions = this.permissions;
        Objects.requireNonNull(permissions);
        StoragePermissionHelper.sRequestPending = false;
        permissions.activity.finish();
    }
}

/*
 * Handles the storage request result for StoragePermissionActivity. Both kinds of denial show the
 * same toast. With do-not-ask-again, it also sets the pending flag and opens app settings, so the
 * activity's onResume can confirm the grant later; otherwise it shows the rationale. A grant
 * finishes the activity only when the granted list contains the write permission.
 */
package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;

public final class StoragePermissionCallback implements PermissionCallback {
    public final StoragePermissionActivity activity;
    public final PermissionStore navigator;

    public StoragePermissionCallback(StoragePermissionActivity activity, PermissionStore navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public void onDenied(@NotNull List<String> permissions, boolean doNotAskAgain) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (doNotAskAgain) {
            // This flag makes later button taps open settings directly and lets onResume accept a
            // grant made there.
            PrefsHelper.putBoolean(PermissionStore.KEY_STORAGE_PENDING, true);
            this.navigator.openAppSettings();
            this.activity.showToast(ColorResolver2.resolveString(R.string.pub_permission_guide_storage_denied_toast));
        } else {
            this.navigator.showRationale();
            this.activity.showToast(ColorResolver2.resolveString(R.string.pub_permission_guide_storage_denied_toast));
        }

    }

    @Override
    public void onGranted(@NotNull List<String> permissions, boolean result) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // If the list lacks the write permission, nothing is reported and the screen stays open.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.activity.showToast(this.activity.getString(R.string.pub_permission_guide_storage_granted_toast));
            this.navigator.onPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE");
            this.activity.finish();
        }

    }
}

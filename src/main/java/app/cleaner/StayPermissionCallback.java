package app.cleaner;

import java.util.List;

public final class StayPermissionCallback implements PermissionCallback {
    public final UserWarrantStayActivity activity;

    public StayPermissionCallback(UserWarrantStayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(@NotNull List<String> permissions, boolean neverAskAgainPermissions) {
        // A permanent denial is remembered in prefs; either way the flow moves on to splash.
        if (neverAskAgainPermissions) {
            PrefsHelper.putBoolean(PermissionStore.FOREVER_DENIED_KEY, true);
        }
        UserWarrantStayActivity.proceedToSplash(this.activity);
    }

    @Override
    public void onGranted(@NotNull List<String> permissions, boolean isFullyGranted) {
        // Once write storage is granted its stored record is cleared. The flow continues to splash
        // only when all was granted: a partial grant also reaches onDenied, which goes on.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionStore.getInstance().clearPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (isFullyGranted) {
            UserWarrantStayActivity.proceedToSplash(this.activity);
        }
    }
}

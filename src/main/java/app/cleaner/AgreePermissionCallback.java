package app.cleaner;

import java.util.List;

public final class AgreePermissionCallback implements PermissionCallback {
    public final UserWarrantActivity activity;

    public AgreePermissionCallback(UserWarrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(@NotNull List<String> permissions, boolean neverAskAgainPermissions) {
        // A permanent denial is remembered in prefs; either way the flow moves on to splash.
        if (neverAskAgainPermissions) {
            PrefsHelper.putBoolean(PermissionStore.FOREVER_DENIED_KEY, true);
        }
        UserWarrantActivity.proceedToSplash(this.activity);
    }

    @Override
    public void onGranted(@NotNull List<String> permissions, boolean isFullyGranted) {
        // Once write storage is granted its stored record is cleared. The flow continues to splash
        // only when all was granted: a partial grant also reaches onDenied, which goes on.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionStore.getInstance().clearPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (isFullyGranted) {
            UserWarrantActivity.proceedToSplash(this.activity);
        }
    }
}

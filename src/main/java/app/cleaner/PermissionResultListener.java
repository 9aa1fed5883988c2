/*
 * onGranted clears the stored record only when write storage is among the granted names, and
 * ignores every other grant. onDenied writes the forever-denied flag only for a refusal for good;
 * a plain refusal stores nothing. The activity is kept but not used by these two methods.
 */
package app.cleaner;

import java.util.List;

/**
 * Result of the permissions the main screen asks for: a write-storage grant clears its stored
 * record, a permanent denial is remembered.
 */
public final class PermissionResultListener implements PermissionCallback {

    public final MainActivity activity;

    public PermissionResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean isFullyGranted) {
        // A partial grant counts too: the check asks only whether storage is among the granted
        // names.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionStore.getInstance().clearPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            // Only set to true here; PermissionStore.clearPermission sets it back to false once
            // storage is granted.
            PrefsHelper.putBoolean(PermissionStore.FOREVER_DENIED_KEY, true);
        }
    }
}

/*
 * Works as a bridge: the answer to the follow-up request is turned into a full result for the
 * original PermissionRequestCallback. The fragment's onRequestPermissionsResult receives it as if
 * the system had answered. Every name from the original request is reported as granted, with only
 * background location marked denied when that follow-up was refused.
 */
package app.cleaner;

import android.content.pm.PackageManager;

import java.util.List;

/**
 * Result of the follow-up background-location request. It reports the original request back to
 * the fragment: every permission granted, except background location when that was refused.
 */
public class PermissionSettingsCallback implements PermissionCallback {

    public final PermissionRequestCallback request;

    public PermissionSettingsCallback(PermissionRequestCallback request) {
        this.request = request;
    }

    @Override
    public void onGranted(List<String> permissions, boolean isFullyGranted) {
        // A partial grant reports nothing here; with a mixed answer onDenied also fires and sends
        // the report.
        if (isFullyGranted) {
            report(false);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // Any refusal reports background location as denied, whichever names were refused.
        report(true);
    }

    private void report(boolean backgroundDenied) {
        // Fragment has been removed, so no result is delivered.
        if (!request.fragment.isAdded()) {
            return;
        }
        // The names come from the original request, not from this callback's list, so the fragment
        // sees the set it asked for.
        String[] names = (String[]) request.permissions.toArray(new String[] {});
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // For [fine location, background location] with a refusal, the results are [GRANTED,
            // DENIED]; with a full grant both are GRANTED.
            boolean denied = backgroundDenied && Permissions.ACCESS_BACKGROUND_LOCATION.equals(names[i]);
            results[i] = denied ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // Reuses the original request code, so the fragment treats this as the answer to its own
        // request.
        request.fragment.onRequestPermissionsResult(request.requestCode, names, results);
    }
}

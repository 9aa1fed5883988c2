package app.cleaner;

import android.app.Activity;

import java.util.List;

/**
 * Requests permissions and forwards the results to a {@link PermissionCallback}.
 */
public interface PermissionRequest {

    /**
     * Implementations report results through onGranted or onDenied, which receive the same
     * callback.
     */
    void requestPermissions(Activity activity, PermissionCallback callback, List<String> list);

    void onDenied(Activity activity, PermissionCallback callback, List<String> list, boolean z);

    void onGranted(Activity activity, PermissionCallback callback, List<String> list, boolean z);
}

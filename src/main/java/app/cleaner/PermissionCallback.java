package app.cleaner;

import java.util.List;

/**
 * Receives the results of a permission request.
 *
 */
public interface PermissionCallback {

    /**
     * Implementations here name this flag isFullyGranted for grants and doNotAskAgain for denials.
     */
    void onGranted(List<String> list, boolean z);

    void onDenied(List<String> list, boolean z);
}

/*
 * Static helpers that start a permission request and deliver its outcome. request launches
 * PermissionFragment with a copy of the list, the request and the callback. notifyGranted and
 * notifyDenied pass the result and its flag to the callback.
 */
package app.cleaner;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementations for {@link PermissionRequest}.
 */
public final class PermissionHelper {

    public static void request(PermissionRequest request, Activity activity, PermissionCallback callback,
                                List permissions) {
        // The permissions are copied into a new ArrayList, so the fragment works on its own list
        // rather than the caller's.
        PermissionFragment.launch(activity, new ArrayList<String>(permissions), request, callback);
    }

    public static void notifyGranted(PermissionRequest request,
                                             Activity activity, PermissionCallback callback, List<String> permissions,
                                             boolean isFullyGranted) {
        // With no callback there is no one to inform, so the result is dropped instead of causing
        // a NullPointerException.
        if (callback == null) {
            return;
        }
        callback.onGranted(permissions, isFullyGranted);
    }

    public static void notifyDenied(PermissionRequest request, Activity activity,
                                           PermissionCallback callback, List<String> permissions,
                                           boolean doNotAskAgain) {
        if (callback == null) {
            return;
        }
        callback.onDenied(permissions, doNotAskAgain);
    }
}

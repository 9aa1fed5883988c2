package app.cleaner;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequestCallback implements PermissionCallback {

    public final PermissionFragment fragment;
    public final Activity activity;
    /**
     * Elements must be Strings, because toArray into a String[] throws ArrayStoreException
     * otherwise.
     */
    public final ArrayList permissions;
    public final int requestCode;

    /**
     * Creates a callback that reports the request results back to the given fragment.
     * 
     */
    public PermissionRequestCallback(PermissionFragment PermissionFragment, Activity activity,
                                ArrayList permissions, int code) {
        this.fragment = PermissionFragment;
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = code;
    }

    @Override
    public void onGranted(List<String> permissions, boolean isFullyGranted) {
        // A follow-up request for background location is made only after a full grant, and only
        // while the fragment is still attached.
        if (isFullyGranted && fragment.isAdded()) {
            PermissionFragment.launch(activity,
                    // Subsequent permission requests for background location permissions
                    PermissionUtils.asArrayList(new String[]{Permissions.ACCESS_BACKGROUND_LOCATION}),
                    null, new PermissionSettingsCallback(this));
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // Fragment has been removed, so no pop-ups will be displayed.
        if (!fragment.isAdded()) {
            return;
        }
        // Report every requested permission as denied.
        int[] requestResults = new int[this.permissions.size()];
        Arrays.fill(requestResults, PackageManager.PERMISSION_DENIED);
        // The results go back to the fragment under the original request code, in the same form as
        // a system permission result.
        fragment.onRequestPermissionsResult(requestCode, (String[]) this.permissions.toArray(new String[] {}), requestResults);
    }
}

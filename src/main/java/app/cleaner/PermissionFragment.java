/*
 * launch adds a headless, retained fragment carrying the permission names and a random request
 * code. On its first onResume it asks the system, or on old platforms fakes an all-granted answer.
 * onRequestPermissionsResult splits the names into granted and denied. Granted names are reported
 * first, then denied ones, either through the request or through PermissionHelper. Then the
 * fragment removes itself.
 */
package app.cleaner;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A fragment without a view that asks the system for runtime permissions on behalf of its
 * activity, hands the result to the request (or straight to the callback) and removes itself.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    public static final String KEY_PERMISSIONS = "permissions";
    public static final String KEY_REQUEST_CODE = "request_code";

    /**
     * Held only in memory, not in the arguments; retaining the instance keeps these across a
     * configuration change.
     */
    public PermissionRequest request;
    public PermissionCallback callback;
    /**
     * Guards against asking twice, because onResume runs again when the system dialog closes.
     */
    public boolean requested;

    public static void launch(Activity activity, ArrayList<String> permissions, PermissionRequest request, PermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(KEY_PERMISSIONS, permissions);
        // Request codes of the support library are limited to the low 16 bits.
        arguments.putInt(KEY_REQUEST_CODE, new Random().nextInt(255) + 1);
        fragment.setArguments(arguments);
        // The request and callback fields are not in the arguments, so the fragment must survive a
        // configuration change to keep them.
        fragment.setRetainInstance(true);
        fragment.request = request;
        fragment.callback = callback;
        // Added with no view and tagged with its own toString; committing with state loss allowed
        // lets a launch succeed even after the activity saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        List<String> permissions = getArguments().getStringArrayList(KEY_PERMISSIONS);
        int requestCode = getArguments().getInt(KEY_REQUEST_CODE);
        // Works on the names from the arguments, so the request is the one given to launch.
        String[] names = permissions.toArray(new String[0]);
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(names, requestCode);
        } else {
            // Before Android 6 every permission of the manifest is granted at install.
            int[] results = new int[names.length];
            // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
            // reported as granted.
            onRequestPermissionsResult(requestCode, names, results);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // May be null once the fragment is detached; the rationale check is skipped then, so
        // doNotAskAgain stays false.
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        // Assumes grantResults has one entry per name, as the system and the faked answer both
        // give.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // Once refused for good the system gives no rationale any more.
                if (activity != null && Build.VERSION.SDK_INT >= 23
                        && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    doNotAskAgain = true;
                }
            }
        }
        // A mixed answer fires both paths. Asking camera and microphone with only camera allowed
        // gives onGranted([camera], false), then onDenied([microphone], doNotAskAgain).
        if (!granted.isEmpty()) {
            if (request != null) {
                request.onGranted(activity, callback, granted, denied.isEmpty());
            } else {
                PermissionHelper.notifyGranted(null, activity, callback, granted, denied.isEmpty());
            }
        }
        // doNotAskAgain is true when any single denied permission was refused for good.
        if (!denied.isEmpty()) {
            if (request != null) {
                request.onDenied(activity, callback, denied, doNotAskAgain);
            } else {
                PermissionHelper.notifyDenied(null, activity, callback, denied, doNotAskAgain);
            }
        }
        // Only removes itself while attached, since getFragmentManager would otherwise give no
        // manager to commit on.
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

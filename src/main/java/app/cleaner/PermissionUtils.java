/*
 * Checks whether runtime permissions are already granted and starts requests for more through a
 * Builder. hasPermission compares the answer of ColorResolver.checkSelfPermission with
 * PERMISSION_GRANTED, and the list and array forms apply it to each entry. A Builder gathers
 * permission names into its own list. Any of request(callback), callback or setCallback then
 * passes that list, with the builder itself, to PermissionHelper.request. The builder's onGranted
 * and onDenied forward to notifyGranted and notifyDenied. with and requestPermissions each just
 * create a Builder.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission checks, and requests built as
 * {@code with(activity).permissions(...).request(callback)}; the request runs through
 * PermissionHelper and PermissionFragment and ends in the callback's onGranted or onDenied.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ColorResolver.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission that is not granted; an empty list returns true.
     */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arrays.asList wraps the array without copying it; a null array throws NullPointerException.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        return hasPermissions(context, Arrays.asList(permissions));
    }

    /**
     * Copies into a new ArrayList, so unlike Arrays.asList the result can grow or shrink.
     */
    public static ArrayList<String> asArrayList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /**
     * Opens the app's system details page, where every runtime permission can be granted.
     */
    public static void openPermissionSettings(Activity activity, List<String> permissions) {
        activity.startActivity(IntentHelper.createAppDetailsIntent(activity.getPackageName()));
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder requestPermissions(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Collects the permissions; the methods that take the callback start the request.
     */
    public static class Builder implements PermissionRequest {
        public final Activity activity;
        /**
         * Every permissions(...) call appends to this list, so repeated calls add up and duplicate
         * names are kept.
         */
        public final List<String> permissions = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder permissions(List<String> permissions) {
            this.permissions.addAll(permissions);
            return this;
        }

        public Builder permissions(String... permissions) {
            return permissions(Arrays.asList(permissions));
        }

        /**
         * Despite its name this only adds names and returns the builder; nothing is requested
         * until a callback is given.
         */
        public Builder request(String... permissions) {
            return permissions(permissions);
        }

        public void request(PermissionCallback callback) {
            // This calls the three-argument instance method below, not the outer static
            // requestPermissions(Activity), and passes the builder's own list object.
            requestPermissions(activity, callback, permissions);
        }

        public void callback(PermissionCallback callback) {
            request(callback);
        }

        public void setCallback(PermissionCallback callback) {
            request(callback);
        }

        @Override
        public void requestPermissions(Activity activity, PermissionCallback callback, List<String> list) {
            PermissionHelper.request(this, activity, callback, list);
        }

        @Override
        public void onDenied(Activity activity, PermissionCallback callback, List<String> list, boolean doNotAskAgain) {
            PermissionHelper.notifyDenied(this, activity, callback, list, doNotAskAgain);
        }

        @Override
        public void onGranted(Activity activity, PermissionCallback callback, List<String> list, boolean isFullyGranted) {
            PermissionHelper.notifyGranted(this, activity, callback, list, isFullyGranted);
        }
    }
}

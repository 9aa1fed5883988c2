/*
 * A process-wide store for one waiting action and a list of listeners. clearPermission resets the
 * stored storage flags and tells every listener. onPermissionGranted also runs the waiting action
 * once and empties the slot, while release empties it without running it. showRationale only tells
 * the listeners, so the waiting action stays for a later grant.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the action that waits for the storage permission while the permission screen asks for it,
 * and tells the registered listeners when a permission was granted.
 */
public final class PermissionStore {
    /** Set while the user was sent to the system settings to grant storage. */
    public static final String KEY_STORAGE_PENDING = "key_storage_permission_pending";
    /** Set when the user refused storage for good. */
    public static final String FOREVER_DENIED_KEY = "key_storage_permission_forever_denied";

    public static final PermissionStore INSTANCE = new PermissionStore();

    /**
     * Copy-on-write, so notifyListeners iterates a snapshot and a listener can register during a
     * notification without breaking the loop; the same listener added twice is told twice.
     */
    public final List<ActionCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single slot: setting a new action replaces any earlier one, which then never runs.
     */
    public ActionCallback pendingCallback;

    public static PermissionStore getInstance() {
        return INSTANCE;
    }

    public void register(ActionCallback listener) {
        listeners.add(listener);
    }

    public void setPendingCallback(ActionCallback callback) {
        this.pendingCallback = callback;
    }

    /**
     * Clears what was stored about a refusal of the permission and tells the listeners it is held.
     */
    public void clearPermission(String permission) {
        // Only write storage has stored flags, so for any other permission this just notifies.
        if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            PrefsHelper.putBoolean(KEY_STORAGE_PENDING, false);
            PrefsHelper.putBoolean(FOREVER_DENIED_KEY, false);
        }
        notifyListeners(permission);
    }

    /**
     * The waiting action runs once, with the application context.
     */
    public void onPermissionGranted(String permission) {
        clearPermission(permission);
        // Read and emptied before running, so an action that sets a new pending action or grants
        // again does not rerun itself.
        ActionCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            // Runs with the application context, so the action should not depend on an activity.
            callback.onGranted(AppConfig.getContext());
        }
    }

    /**
     * The waiting action is dropped when the user leaves the permission screen.
     */
    public void release() {
        pendingCallback = null;
    }

    /**
     * Storage was refused this time: the listeners hear the result (each checks the permission
     * itself) and the waiting action keeps waiting for a later grant.
     */
    public void showRationale() {
        // Passes the storage name even though it was refused, so listeners must check the real
        // state themselves.
        notifyListeners(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void notifyListeners(String permission) {
        // Listeners are called in registration order on the calling thread.
        for (ActionCallback listener : listeners) {
            listener.onPermissionResult(permission);
        }
    }

    /**
     * Opens this app's page in the system settings, where a permission refused for good can be
     * granted.
     */
    public void openAppSettings() {
        Context context = AppConfig.getContext();
        // The package Uri points the settings page at this app's own details screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the start comes from the application context, which has no task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

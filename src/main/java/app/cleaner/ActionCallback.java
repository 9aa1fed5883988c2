/*
 * Every member has a default body, so an implementer compiles with only the names it uses. The two
 * onGranted overloads are the only defaults that call other members.
 */
package app.cleaner;

import android.content.Context;

/**
 * Outcome of a storage permission request (PermissionHelper2, PermissionStore). Each implementer
 * names the same four events differently, so every name is here as a default: a text variant, a
 * context variant and two plain events. The two onGranted entry points hand the event to the name
 * an implementer overrides; the other names do nothing.
 */
public interface ActionCallback {

    /**
     * Permission granted, reported with the permission name.
     */
    default void onGranted(String permission) {
        // All five String names are called in turn. An implementer that overrides two of them runs
        // both, in this order, and overriding onGranted itself skips them all.
        onJump(permission);
        openCategory(permission);
        onSuccess(permission);
        onResult(permission);
        onPermissionResult(permission);
    }

    /**
     * Permission granted (or already held), reported with the asking context.
     */
    default void onGranted(Context context) {
        // The Context form fans out the same way. onSuccess(Context) is a different overload from
        // the no-argument onSuccess, which no default here calls.
        onJump(context);
        openCategory(context);
        onSuccess(context);
        onContext(context);
        onContextReady(context);
    }

    default void onJump(String data) {
    }

    default void onJump(Context context) {
    }

    default void openCategory(String data) {
    }

    default void openCategory(Context context) {
    }

    default void onSuccess(String data) {
    }

    default void onSuccess(Context context) {
    }

    default void onResult(String event) {
    }

    default void onPermissionResult(String result) {
    }

    default void onContext(Context context) {
    }

    default void onContextReady(Context context) {
    }

    /**
     * No default reaches the no-argument events, so an implementer hears them only when a caller
     * invokes them by name.
     */
    default void onSuccess() {
    }

    default void onFailure() {
    }

    default void onDenied() {
    }

    default void onCancel() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onHide() {
    }

    default void onDismiss() {
    }
}

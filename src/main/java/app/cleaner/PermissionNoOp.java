package app.cleaner;

import java.util.List;

/**
 * A permission result handler that does nothing.
 *
 */
public final class PermissionNoOp {

    /**
     * Ignore the result of the permission request.
     *
     * @param callback the processed callback.
     * @param permissions the permission that is processed.
     * @param accepted permission whether to accept.
     */
    public static void ignoreResult(PermissionCallback callback, List permissions, boolean accepted) {
    }
}

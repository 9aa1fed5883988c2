/*
 * Calls onGranted at once when WRITE_EXTERNAL_STORAGE is held. Otherwise it stores the callback in
 * PermissionStore and starts the "/common/permissions_storage" screen with a bundle built from the
 * source part and page.
 */
package app.cleaner;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

public class PermissionHelper2 {
    public static void requestStoragePermission(Context context, ActionCallback callback, String sourcePart, String sourcePage) {
        if (!PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionStore.getInstance().setPendingCallback(callback);
            Bundle bundle = BaseActivity.buildFromSourceBundle(sourcePart, sourcePage);
            ActivityStarter.startActivity(context, bundle,
                    "/common/permissions_storage");
        } else {
            callback.onGranted(context);
        }
    }
}

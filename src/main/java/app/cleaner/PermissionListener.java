/*
 * Refreshes the rubbish-clean notification on a permission result if write access to external
 * storage is held. The other callbacks do nothing.
 */
package app.cleaner;

import android.Manifest;
import android.content.Context;

public class PermissionListener implements ActionCallback {

    public final MainApplication app;

    public PermissionListener(MainApplication app) {
        this.app = app;
    }

    @Override
    public void onPermissionResult(String result) {
        // The result string is not read; the current permission state is checked instead.
        if (PermissionUtils.hasPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            NotifySdk.updateNotification(app, OngoingConstants.ID_RUBBISH_CLEAN, true);
        }
    }

    @Override
    public void onContext(Context context) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}

/*
 * Updates the uninstall screen when the system reports a removed package. It acts only once the
 * list and adapter exist and an uninstall is pending, then lowers the installed count shown and
 * flags the pending row as checked so that row redraws.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public class AppUninstallReceiver extends BroadcastReceiver {

    public final AppUninstallActivity activity;

    public AppUninstallReceiver(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts that arrive before the list and adapter are set are dropped.
        if (AppUninstallActivity.getAppList(activity) == null
                || AppUninstallActivity.getAppAdapter(activity) == null) {
            return;
        }

        if (AppUninstallActivity.getPendingIndex(activity) == -1) {
            return;
        }

        TextView countView = AppUninstallActivity.getInstallCountView(activity);
        // The value shown is the count after decrementing, e.g. 12 becomes 11.
        countView.setText(activity.getString(R.string.app_installed_count, AppUninstallActivity.decrementInstalledCount(activity)));
        AppEntry appEntry;
        // Flag the entry whose uninstall was requested and refresh its row
        if (AppUninstallActivity.getAppAdapter(activity).getData() != null
                && AppUninstallActivity.getAppAdapter(activity).getData().size() > AppUninstallActivity.getPendingIndex(activity)) {
            // The size check keeps the index in range: with 5 entries, only indexes 0 to 4 are
            // flagged.
            appEntry = (AppEntry) AppUninstallActivity.getAppAdapter(activity).getData().get(AppUninstallActivity.getPendingIndex(activity));
            appEntry.checked = true;
            AppUninstallActivity.getAppAdapter(activity).notifyItemChanged(AppUninstallActivity.getPendingIndex(activity));
        }
    }
}

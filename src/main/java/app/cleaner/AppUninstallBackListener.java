/*
 * Closes the app uninstall screen when its title bar is clicked, by finishing the activity it
 * holds.
 */
package app.cleaner;

import android.view.View;

public class AppUninstallBackListener implements View.OnClickListener {

    public final AppUninstallActivity activity;

    public AppUninstallBackListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

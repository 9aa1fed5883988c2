/*
 * Loads the installed package list and fills AppUninstallActivity with it. load() fetches the
 * packages, and onLoaded() hides the loading view, shows the content, stores and displays the
 * count, then binds the list.
 */
package app.cleaner;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 已安装应用列表加载任务
 */
public class InstalledAppsLoadTask extends ImageLoader.Base<List<PackageInfo>> {
    public final AppUninstallActivity page;

    public InstalledAppsLoadTask(AppUninstallActivity page) {
        this.page = page;
    }

    @Override
    public List<PackageInfo> load() {
        return AppContext.getInstalledApps(false);
    }

    @Override
    public void onLoaded(List<PackageInfo> apps) {
        // On a null or empty list nothing changes, so the loading view stays visible.
        if (apps != null && apps.size() > 0) {
            AppUninstallActivity.getLoadingView(page).setVisibility(View.GONE);
            AppUninstallActivity.getContentLayout(page).setVisibility(View.VISIBLE);
            // The count is stored first, because the text below reads it back from the page.
            AppUninstallActivity.setInstalledCount(page, apps.size());
            TextView countView = AppUninstallActivity.getInstallCountView(page);
            countView.setText(page.getString(R.string.app_installed_count, AppUninstallActivity.getInstalledCount(page)));
            AppUninstallActivity.bindPackageList(page, apps);
        }
    }
}

/*
 * Handles an app-list click by recording the clicked index on the page before asking it to
 * uninstall the clicked package.
 */
package app.cleaner;

/**
 * 记录所选位置并卸载对应的应用
 */
public class AppScanCallback implements AppAdapter.ClickCallback {
    public final AppUninstallActivity page;

    public AppScanCallback(AppUninstallActivity page) {
        this.page = page;
    }

    @Override
    public void onItemClick(int i, @NotNull String packageName) {
        AppUninstallActivity.setPendingIndex(page, i);
        AppUninstallActivity.uninstallPackage(page, page, packageName);
    }
}

/*
 * Lists the installed apps that can be uninstalled and tracks their removal. onCreate binds the
 * views, wires the title bar to close the screen and calls getLifeDuration, which registers a
 * package-removed receiver and hands InstalledAppsLoadTask to ImageLoader. populateAppList turns a
 * PackageInfo list into AppEntry rows, and uninstallPackage opens the system delete screen for one
 * package. The static accessors give the receiver and other helpers read and write access to
 * pendingIndex, installedCount and the views. The receiver is unregistered in onDestroy.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/uninstall")
public class AppUninstallActivity extends BaseActivity {

    public static final String TAG3 = "AppUninstallActivity";

    public TextView titleView;
    public TextView installCountView;
    public RecyclerView appList;
    public LoadingView loadingView;
    public LinearLayout contentLayout;
    public AppAdapter appAdapter;
    /**
     * -1 means no uninstall is pending, and AppUninstallReceiver ignores removal broadcasts while
     * it holds -1.
     */
    public int pendingIndex = -1;
    /**
     * Shown in installCountView and lowered by one for each removal broadcast the receiver
     * handles.
     */
    public int installedCount;
    public BroadcastReceiver receiver;

    /**
     * The receiver is registered before the load task starts, so removals are caught from the
     * start, and the title is set without waiting for the list.
     */
    private void getLifeDuration() {
        registerPackageReceiver(this);
        ImageLoader.getInstance().execute(new InstalledAppsLoadTask(this));

        titleView.setText(getString(R.string.app_uninstall_title));

    }

    private void unregisterPackageReceiver(Context context) {
        // With no receiver created there is nothing to unregister, and any exception from
        // unregistering is swallowed.
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception unused) {
            }
        }
    }

    private void registerPackageReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry a package: URI as their data, so the filter needs this scheme
        // to match them.
        intentFilter.addDataScheme("package");
        // The receiver is created once and reused, so a later unregister targets the same
        // instance.
        if (receiver == null) {
            receiver = new AppUninstallReceiver(this);
        }
        try {
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception unused) {
        }
    }

    @Override 
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_app_uninstall_main);
        titleView = (TextView) findViewById(R.id.tv_title);
        installCountView = (TextView) findViewById(R.id.tv_app_install_count);
        appList = (RecyclerView) findViewById(R.id.rv_app_opt_list);
        loadingView = (LoadingView) findViewById(R.id.app_uninstall_loading);
        contentLayout = (LinearLayout) findViewById(R.id.ll_app_content);

        findViewById(R.id.title_layout).setOnClickListener(new AppUninstallBackListener(this));
        getLifeDuration();
    }

    @Override 
    public String getPageName() {
        return "app_uninstall_page";
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops removal broadcasts from reaching the destroyed activity.
        unregisterPackageReceiver(this);
    }

    private void startUninstallIntent(Context context, String str) {
        try {
            // For example "com.example.app" becomes package:com.example.app, the data the DELETE
            // action reads; if the screen cannot start, the exception is swallowed.
            Uri parse = Uri.parse("package:" + str);
            Intent intent = new Intent();
            intent.addFlags(268435456);
            intent.setAction("android.intent.action.DELETE");
            intent.setData(parse);
            context.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    private void populateAppList(List<PackageInfo> list) {
        // One AppEntry per package, in list order; label and icon are fetched by package name, and
        // the install time is formatted from firstInstallTime behind a fixed prefix.
        ArrayList arrayList = new ArrayList();
        for (PackageInfo packageInfo : list) {
            AppEntry appEntry = new AppEntry();
            appEntry.packageName = packageInfo.packageName;
            appEntry.label = AppContext.getAppName(AppContext.getContext(), packageInfo.packageName);
            appEntry.icon = AppContext.getAppIcon(AppContext.getContext(), packageInfo.packageName);
            appEntry.installTime = "安装时间：" + DateUtils2.formatDateMillis(packageInfo.firstInstallTime);
            arrayList.add(appEntry);
        }
        RecyclerViewNoBugLinearLayoutManager recyclerViewNoBugLinearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        recyclerViewNoBugLinearLayoutManager.setOrientation(1);
        appList.setLayoutManager(recyclerViewNoBugLinearLayoutManager);
        // Each call builds a new adapter that replaces the old one, with the click callback set
        // before the adapter is attached.
        AppAdapter appAdapter2 = new AppAdapter(this, arrayList);
        this.appAdapter = appAdapter2;
        appAdapter2.setClickCallback(new AppScanCallback(this));
        appList.setAdapter(this.appAdapter);
    }

    /**
     * Setters return the value they stored.
     */
    public static int setPendingIndex(AppUninstallActivity appUninstallActivity, int i) {
        appUninstallActivity.pendingIndex = i;
        return i;
    }

    public static int setInstalledCount(AppUninstallActivity appUninstallActivity, int i) {
        appUninstallActivity.installedCount = i;
        return i;
    }

    /**
     * Returns the new count, e.g. 12 becomes 11 and 11 is returned.
     */
    public static int decrementInstalledCount(AppUninstallActivity appUninstallActivity) {
        int i = appUninstallActivity.installedCount - 1;
        appUninstallActivity.installedCount = i;
        return i;
    }

    public static int getPendingIndex(AppUninstallActivity appUninstallActivity) {
        return appUninstallActivity.pendingIndex;
    }

    public static int getInstalledCount(AppUninstallActivity appUninstallActivity) {
        return appUninstallActivity.installedCount;
    }

    public static LinearLayout getContentLayout(AppUninstallActivity appUninstallActivity) {
        return appUninstallActivity.contentLayout;
    }

    public static RecyclerView getAppList(AppUninstallActivity appUninstallActivity) {
        return appUninstallActivity.appList;
    }

    /**
     * The raw list must hold PackageInfo items, since populateAppList reads each one as
     * PackageInfo.
     */
    public static void bindPackageList(AppUninstallActivity appUninstallActivity, List list) {
        appUninstallActivity.populateAppList(list);
    }

    public static void uninstallPackage(AppUninstallActivity appUninstallActivity, Context context, String str) {
        appUninstallActivity.startUninstallIntent(context, str);
    }

    public static AppAdapter getAppAdapter(AppUninstallActivity appUninstallActivity) {
        return appUninstallActivity.appAdapter;
    }

    public static TextView getInstallCountView(AppUninstallActivity appUninstallActivity) {
        return appUninstallActivity.installCountView;
    }

    public static LoadingView getLoadingView(AppUninstallActivity appUninstallActivity) {
        return appUninstallActivity.loadingView;
    }
}

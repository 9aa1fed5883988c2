/*
 * Forwards a click on one app row to the adapter's click callback, passing the row position and
 * package name fixed when this listener was built.
 */
package app.cleaner;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppItemClickListener implements View.OnClickListener {

    public final AppAdapter adapter;
    public final int position;
    public final AppEntry appInfo;

    public AppItemClickListener(AppAdapter adapter, int position, AppEntry appInfo) {
        this.adapter = adapter;
        this.position = position;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(@Nullable2 View view) {
        // The callback is looked up twice, and a missing one makes either lookup throw
        // UninitializedPropertyAccessException naming mClickCallback, so setClickCallback must run
        // before any row is clicked.
        AppAdapter.ClickCallback clickCallback = AppAdapter.getClickCallback(adapter);
        if (clickCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClickCallback");
            throw null;
        }
        AppAdapter.ClickCallback clickCallback2 = AppAdapter.getClickCallback(adapter);
        if (clickCallback2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClickCallback");
            throw null;
        }
        int i = position;
        String packageName = appInfo.packageName;
        // A null package name throws here, before the callback is reached.
        Intrinsics.checkNotNullExpressionValue(packageName, "appInfoData.packageName");
        clickCallback2.onItemClick(i, packageName);
    }
}

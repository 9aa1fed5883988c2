/*
 * Receives package-added and package-removed broadcasts, stores the label of the affected package
 * in the static lastAppLabel, then posts APP_INSTALLED or APP_UNINSTALLED on the scenes channel.
 * The label is stored before posting, so subscribers that call getLastAppLabel read the new value.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class PackageWatcher extends BaseReceiver {
    public static final String TAG = "scenes.PackageChangeWatcher";
    public static final boolean DEBUG_ENABLED = BuildInfo.DEBUG;
    /**
     * Shared by every instance and overwritten by each matching broadcast.
     */
    public static String lastAppLabel = "";              //刚刚安装/卸载的软件名

    @NonNull
    @Override
    public SceneEvent parseAction(String action) {
        if (action.equals( Intent.ACTION_PACKAGE_REMOVED )) {
            return SceneEvent.APP_UNINSTALLED;
        }

        if (action.equals( Intent.ACTION_PACKAGE_ADDED )) {
            return SceneEvent.APP_INSTALLED;
        }
        return SceneEvent.UNSPECIFIED;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals( intent.getAction(), Intent.ACTION_PACKAGE_REMOVED ) ||
                TextUtils.equals( intent.getAction(), Intent.ACTION_PACKAGE_ADDED )) {

            // A package that is no longer installed makes the lookup throw, so lastAppLabel
            // becomes null.
            lastAppLabel = getAppLabel( context, intent.getData().getSchemeSpecificPart() );

            LiveEventBus.get( SceneChannel.SCENES_CHANNEL, SceneEvent.class ).post( parseAction( intent.getAction() ) );
        }
    }

    @NonNull
    @Override
    public IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction( Intent.ACTION_PACKAGE_REMOVED );
        filter.addAction( Intent.ACTION_PACKAGE_ADDED );
        // These broadcasts carry a package: data URI; the filter must name that scheme or they
        // will not match.
        filter.addDataScheme( "package" );
        return filter;
    }

    public static String getLastAppLabel() {
        return lastAppLabel;
    }

    /**
     * Returns null for any failure, including a package name that does not resolve.
     */
    public static String getAppLabel(Context context, String targetPackage) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel( pm.getApplicationInfo( targetPackage,
                    PackageManager.GET_META_DATA ) ).toString();
        } catch (Exception e) {
            return null;
        }
    }
}

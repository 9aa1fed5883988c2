/*
 * Listens for connectivity-change broadcasts and posts WIFI_CON on the scenes LiveEventBus channel
 * when the active network is connected Wi-Fi. onReceive posts nothing for other network types or
 * for a lost connection.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class NetworkWatcher extends BaseReceiver {
    public static final String TAG = "scenes.NetWatcher";
    public static final boolean DEBUG_ENABLED = BuildInfo.DEBUG;

    public static final String ACTION_WIFI_CONN = "wifi_conn";
    public static final String ACTION_WIFI_DIS_CONN = "wifi_dis_conn";


    @NonNull
    @Override
    public SceneEvent parseAction(String action) {
        if (action.equals( ACTION_WIFI_CONN )) {
            return SceneEvent.WIFI_CON;
        }
        return SceneEvent.WIFI_DIS_CON;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 忽略注册时收到的粘性广播
        if (isInitialStickyBroadcast()) {
            return;
        }
        // A SecurityException from the lookup leaves networkInfo null, which is handled the same
        // way as having no active network.
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
            networkInfo = cm.getActiveNetworkInfo();
        } catch (SecurityException ignored) {
        }

        if (networkInfo == null) {
            return;
        }

        if (networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            LiveEventBus.get( SceneChannel.SCENES_CHANNEL, SceneEvent.class ).post( parseAction( ACTION_WIFI_CONN ) );
        }
    }

    @Override
    public IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction( ConnectivityManager.CONNECTIVITY_ACTION );
        return filter;
    }
}

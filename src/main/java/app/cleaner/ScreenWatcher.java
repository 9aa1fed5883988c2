/*
 * Receives screen-on, screen-off and two custom scene actions, maps them to SCREEN_ON, SCREEN_OFF,
 * UNLOCK_L or UNLOCK, and posts the event on the scenes channel three seconds later through a
 * main-looper Handler. Unregistering clears every pending post.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class ScreenWatcher extends BaseReceiver {
    public static final String TAG = "scenes.PhoneStatusWatcher";

    public static final boolean DEBUG_ENABLED = BuildInfo.DEBUG;

    public static final String ACTION_PRIXIMA_SCENES = "android.intent.action.prixima.scenes";
    public static final String ACTION_SYSTEM_SCENES = "android.intent.action.system.scenes";

    public Handler handler = new Handler( Looper.getMainLooper() );

    private void postDelayedMessage() {
        handler.removeMessages( 101 ); // 防抖动
        handler.sendEmptyMessageDelayed( 101, 200 );
    }

    @Override
    public void onUnregistered() {
        super.onUnregistered();
        handler.removeCallbacksAndMessages( null ); // 移除所有待发送的事件
    }

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        handler.postDelayed( () -> {
            LiveEventBus.get( SceneChannel.SCENES_CHANNEL, SceneEvent.class ).post( parseAction( intent.getAction() ) );
        }, 3000 );
    }


    @NonNull
    @Override
    public IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction( ACTION_PRIXIMA_SCENES );
        filter.addAction( ACTION_SYSTEM_SCENES );
        filter.addAction( Intent.ACTION_SCREEN_OFF );
        filter.addAction( Intent.ACTION_SCREEN_ON );
        return filter;
    }

    @NonNull
    @Override
    public SceneEvent parseAction(String action) {
        if (action.equals( Intent.ACTION_SCREEN_OFF )) {
            return SceneEvent.SCREEN_OFF;
        } else if (action.equals( Intent.ACTION_SCREEN_ON )) {
            return SceneEvent.SCREEN_ON;
        } else if (action.equals( ACTION_PRIXIMA_SCENES )) {
            return SceneEvent.UNLOCK_L;
        } else {
            return SceneEvent.UNLOCK;
        }
    }

}

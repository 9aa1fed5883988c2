/*
 * Turns the close-system-dialogs broadcast into scene events on the LiveEventBus scenes channel.
 * createFilter gives the one action to register for. onReceive checks that action, reads the
 * reason extra and passes it to parseAction, and only a recognised reason is posted.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The system closes its dialogs with the reason "homekey" when Home is pressed and "recentapps"
 * when it is held: these become HOME_KEY and HOME_LONG_KEY. Other reasons post nothing.
 */
public class HomeKeyWatcher extends BaseReceiver {

    public static final String EXTRA_REASON = "reason";
    public static final String REASON_HOME_KEY = "homekey";
    public static final String REASON_RECENT_APPS = "recentapps";

    /**
     * Takes the reason of the broadcast, not its action.
     */
    @NonNull
    @Override
    public SceneEvent parseAction(String reason) {
        // Comparing from the constant side lets a broadcast without a reason extra, which gives
        // null, fall through to UNSPECIFIED instead of throwing.
        if (REASON_HOME_KEY.equals( reason )) {
            return SceneEvent.HOME_KEY;
        }
        if (REASON_RECENT_APPS.equals( reason )) {
            return SceneEvent.HOME_LONG_KEY;
        }
        return SceneEvent.UNSPECIFIED;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is dropped before the extra is read.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals( intent.getAction() )) {
            return;
        }
        SceneEvent event = parseAction( intent.getStringExtra( EXTRA_REASON ) );
        if (event != SceneEvent.UNSPECIFIED) {
            LiveEventBus.get( SceneChannel.SCENES_CHANNEL, SceneEvent.class ).post( event );
        }
    }

    @NonNull
    @Override
    public IntentFilter createFilter() {
        return new IntentFilter( Intent.ACTION_CLOSE_SYSTEM_DIALOGS );
    }
}

/*
 * Base for broadcast receivers registered on the application context. Subclasses supply the
 * IntentFilter and the mapping from an action string to a SceneEvent. register and unregister wrap
 * the system call, discard any exception, then run the matching hook.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public abstract class BaseReceiver extends BroadcastReceiver {
    public static final String TAG = "scenes.BaseReceiver";
    public static final boolean DEBUG = BuildInfo.DEBUG;

    /**
     * 注册当前场景接收器的IntentFilter
     */
    @NonNull
    public abstract IntentFilter createFilter();

    @NonNull
    public abstract SceneEvent parseAction(String action);

    @MethodAnnotation
    public void onRegistered() {
    }

    @MethodAnnotation
    public void onUnregistered() {
    }

    /**
     * The hook runs even when the system call threw, so onRegistered/onUnregistered do not prove
     * the receiver's state changed.
     */
    public final void register() {
        try {
            AppContext.getContext().registerReceiver( this, createFilter() );
        } catch (Exception e) {
        }
        onRegistered();
    }

    public final void unregister() {
        try {
            AppContext.getContext().unregisterReceiver( this );
        } catch (Exception e) {
        }
        onUnregistered();
    }

}

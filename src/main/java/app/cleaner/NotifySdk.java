/*
 * Static entry point for the ongoing notification. init runs its body only once per process: it
 * hands the actions to OngoingNotify and starts the ongoing service only when notifications are
 * enabled. updateNotification does nothing while notifications are disabled, and the enabled flag
 * is read and written through OngoingNotify.
 */
package app.cleaner;

import android.content.Context;

public class NotifySdk {
    public static boolean initialized;
    public static final String TAG = "OngoingNotifySDK";
    public static final boolean DEBUG = false;

    public static void init(Context context, NotifyActions actions) {
        // Later calls return here, so the actions from the first call stay in place.
        if(initialized){
            return;
        }
        initialized = true;
        OngoingNotify.setHelper(actions);
        if (isNotifyEnabled(context)) {
            OngoingNotify.startOngoingService(context);
        }
    }

    public static void updateNotification(Context context, int notifyType, boolean scan) {
        if(!isNotifyEnabled(context)) {
            return;
        }
        OngoingNotify.updateNotification(context,notifyType,scan);
    }

    public static boolean isNotifyEnabled(Context context) {
        return OngoingNotify.isNotifyEnabled(context);
    }

    public static void setNotifyEnabled(Context context, boolean enabled) {
        if(!initialized){
        }
        OngoingNotify.setNotifyEnabled(context,enabled);
    }
}

/*
 * Foreground service that posts notification id 17 from OngoingNotifier on each start and removes
 * it when destroyed; binding is not supported.
 */
package app.cleaner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OngoingService extends Service {

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Any failure building or posting the notification is swallowed, and the default start
            // result is still returned.
            startForeground(17, OngoingNotifier.getInstance(this).buildDefaultNotification());
        } catch (Exception ignore) {
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

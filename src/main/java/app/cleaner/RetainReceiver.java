/*
 * Broadcast receiver that RetainUserHelper registers and unregisters; onReceive reads the intent's
 * action and returns. Its helpers read and write the warrant count and time through
 * RetainUserHelper.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 保活广播接收器
 */
public class RetainReceiver extends BroadcastReceiver {

    public static final String LOG_TAG = "RetainReceiver ->";

    public static String RETAIN_EXTRA = "retain";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

    }

    private void recordRetainOpen(Context context) {

        RetainUserHelper.getInstance().getFirstShowTime();

        int oldCount = RetainUserHelper.getInstance().getWarrantCount();
        int currentCount = oldCount + 1;

        RetainUserHelper.getInstance().getWarrantTime();
        System.currentTimeMillis();

        if (currentCount == 1) {
            return;
        }
    }

    /**
     * Saves the new count and the current time, then builds an intent for UserWarrantActivity with
     * the retain extra set to true.
     */
    private void sendRetainIntent(Context context, int currentCount) {

        RetainUserHelper.getInstance().setWarrantCount(currentCount);
        RetainUserHelper.getInstance().setWarrantTime(System.currentTimeMillis());
        Intent intent = new Intent(context, UserWarrantActivity.class);
        intent.putExtra(RetainReceiver.RETAIN_EXTRA, true);

    }

    /**
     * 注册Action
     */
    public void registerReceiver(@NonNull Context context) {
        // Any exception thrown while registering is ignored.
        try {
            IntentFilter intentFilter = new IntentFilter();
            context.registerReceiver(this, intentFilter);
        } catch (Exception e) {
        }
    }

    /**
     * 反注册
     */
    public void unregisterReceiver(@NonNull Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException on
        // Android; catching it lets stopRetain be called at any time.
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
        }
    }

}

/*
 * Static entry points for the ongoing notification feature: starting or stopping OngoingService,
 * registering the shared OngoingNotifyReceiver, saving the on/off flag, and holding the
 * NotifyActions handler the receiver calls when a notification action is tapped.
 * updateNotification forwards only five known ids to OngoingNotifier and ignores any other id.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

// 通知类
public class OngoingNotify {

    // 通知点击事件
    public static NotifyActions helper;
    // 通知点击回调广播
    public static OngoingNotifyReceiver receiver = new OngoingNotifyReceiver();

    // updateNotification更新通知
    public static void updateNotification(Context context, final int actionId,
                                          boolean isCancel) {
        switch (actionId) {
            // 加速、清理、降温、省电、杀毒对应的通知 id
            case 17895698:
            case 17895699:
            case 17895700:
            case 17895701:
            case 17895702:
                OngoingNotifier.getInstance(context).onStateChanged(actionId, isCancel, true);
                break;
            default:
                break;
        }
    }

    // 启动通知
    public static void startOngoingService(Context context) {
        Intent ongoingIntent = new Intent(context, OngoingService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a service started this way must call startForeground soon after,
            // which OngoingService.onStartCommand does.
            context.startForegroundService(ongoingIntent);
        } else {
            context.startService(ongoingIntent);
        }
        receiver.register(context);
    }

    // 是否启用通知
    public static boolean isNotifyEnabled(Context context) {
        return NotifySettings.getInstance(context.getApplicationContext()).isNotifyEnabled();
    }

    // 设置通知
    public static void setNotifyEnabled(Context context, boolean enable) {
        OngoingPrefs.putBoolean(context.getApplicationContext(), OngoingPrefs.KEY_NOTIFY_ENABLE, enable);
        if (enable) {
            receiver.register(context);
            Intent ongoingIntent = new Intent(context, OngoingService.class);
            context.startService(ongoingIntent);
        } else {
            receiver.unregister(context);
            Intent ongoingIntent = new Intent(context, OngoingService.class);
            context.stopService(ongoingIntent);
        }
    }

    // 设置点击通知
    public static void setHelper(NotifyActions helper) {
        // Stays null until set; while it is null the receiver skips every tap action.
        OngoingNotify.helper = helper;
    }

    // 获取点击通知动作
    public static NotifyActions getHelper() {
        return helper;
    }
}

/*
 * Receives five notification tap actions plus the system unlock broadcast, maps each action string
 * to a numeric id and dispatches on it. A tap closes the notification shade and calls the matching
 * NotifyActions method on the handler held by OngoingNotify, doing nothing when no handler is set.
 * On unlock, five feature timestamps kept in OngoingPrefs are each checked against an interval
 * from NotifySettings, and for each one that fails NotifySdk.updateNotification is called with its
 * id and true.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public class OngoingNotifyReceiver extends BaseNotifyReceiver {

    public static final String TAG = "Ongoing.OngoingNotifyReceiver";
    public static final boolean DEBUG = false;

    @Override
    public IntentFilter getIntentFilter() {
        // Each action added here needs a matching case in the first switch of onReceive, or it
        // maps to -1 and is dropped.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ongoing.memony.boost.action");
        filter.addAction("ongoing.rubbish.clean.action");
        filter.addAction("ongoing.cpu.cool.action");
        filter.addAction("ongoing.battery.saver.action");
        filter.addAction("ongoing.anti.virus.action");
        filter.addAction(Intent.ACTION_USER_PRESENT);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // An intent without an action cannot be mapped, and a switch on a null String would
            // throw, so it returns here.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // 0: 解锁, 1: 加速, 2: 清理, 3: 降温, 4: 省电, 5: 杀毒
            int actionId = -1;
            switch (action) {
                case "ongoing.rubbish.clean.action":
                    actionId = 2;
                    break;
                case "ongoing.memony.boost.action":
                    actionId = 1;
                    break;
                case "ongoing.battery.saver.action":
                    actionId = 4;
                    break;
                case "ongoing.cpu.cool.action":
                    actionId = 3;
                    break;
                case Intent.ACTION_USER_PRESENT:
                    actionId = 0;
                    break;
                case "ongoing.anti.virus.action":
                    actionId = 5;
                    break;
                default:
                    break;
            }
            // Id -1, from an action not listed above, matches no case and nothing happens.
            switch (actionId) {
                case 0: {
                    try {
                        // Each value is paired below with one timestamp key and one notification
                        // id, from 17895698 for the boost key through 17895702 for the virus key.
                        long boostTime = NotifySettings.getInstance(context).getStartMillis();
                        long cleanTime = NotifySettings.getInstance(context).getEndMillis();
                        long coolTime = NotifySettings.getInstance(context).getDelayMillis();
                        long saverTime = NotifySettings.getInstance(context).getIntervalMillis();
                        long virusTime = NotifySettings.getInstance(context).getTimeoutMillis();

                        // The five checks are independent of each other's results, but an
                        // exception from any call skips the checks after it.
                        if (!shouldNotify(context, OngoingPrefs.KEY_NOTIFY_BOOST, boostTime)) {
                            NotifySdk.updateNotification(context, 17895698, true);
                        }
                        if (!shouldNotify(context, OngoingPrefs.KEY_NOTIFY_CLEAN, cleanTime)) {
                            NotifySdk.updateNotification(context, 17895699, true);
                        }
                        if (!shouldNotify(context, OngoingPrefs.KEY_NOTIFY_COOL, coolTime)) {
                            NotifySdk.updateNotification(context, 17895700, true);
                        }
                        if (!shouldNotify(context, OngoingPrefs.KEY_NOTIFY_SAVER, saverTime)) {
                            NotifySdk.updateNotification(context, 17895701, true);
                        }
                        if (!shouldNotify(context, OngoingPrefs.KEY_NOTIFY_VIRUS, virusTime)) {
                            NotifySdk.updateNotification(context, 17895702, true);
                        }
                    } catch (Exception e) {
                        // A failure during the unlock checks is only printed; the broadcast is not
                        // processed again.
                        e.printStackTrace();
                    }
                    break;
                }
                case 1: {
                    if (OngoingNotify.getHelper() != null) {
                        // 关闭通知栏
                        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                        OngoingNotify.getHelper().onBoost();
                    }
                    break;
                }
                case 2: {
                    if (OngoingNotify.getHelper() != null) {
                        // 关闭通知栏
                        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                        OngoingNotify.getHelper().onJunkClean();
                    }
                    break;
                }
                case 3: {
                    if (OngoingNotify.getHelper() != null) {
                        // 关闭通知栏
                        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                        OngoingNotify.getHelper().onCpuCool();
                    }
                    break;
                }
                case 4: {
                    if (OngoingNotify.getHelper() != null) {
                        // 关闭通知栏
                        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                        OngoingNotify.getHelper().onBatterySaver();
                    }
                    break;
                }
                case 5: {
                    if (OngoingNotify.getHelper() != null) {
                        // 关闭通知栏
                        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                        OngoingNotify.getHelper().onAntiVirus();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 判断是否显示通知
     *
     * @param actionUpdateTime 距上次记录的时间在此间隔之内则显示
     */
    private boolean shouldNotify(Context context, String key, long actionUpdateTime) {
        // A stored 0, or a missing key, means no timestamp has been recorded yet.
        long time = OngoingPrefs.getLong2(context, key, 0L);
        if (time == 0L) {
            OngoingPrefs.putLong(context, key, System.currentTimeMillis());
            // 首次记录则显示通知
            return true;
        }
        // With an interval of 60000 ms and a stamp 30000 ms old the check passes and the stamp is
        // refreshed; at 90000 ms it fails and the stamp is left unchanged, so later checks keep
        // failing because the gap only grows.
        long diffTime = System.currentTimeMillis() - time;
        // A zero or negative gap, from a clock set back or a call in the same millisecond, also
        // fails.
        if (diffTime > 0 && diffTime < actionUpdateTime) {
            OngoingPrefs.putLong(context, key, System.currentTimeMillis());
            // 上次操作时间+updateTime大于当前时间则显示通知
            return true;
        }
        return false;
    }
}

/*
 * Builds and posts one persistent notification with a custom layout whose rows act as shortcuts;
 * each tap sends a broadcast whose action is chosen by feature id. A single instance from
 * getInstance keeps the application context and the last RemoteViews and Notification in fields.
 * buildNotification rebuilds the view on every call, fills its texts from the arguments, wires the
 * click intents and posts it under OngoingConstants.NOTIFY_ID, so each call replaces the previous
 * one. cancelNotification removes it. On Android O and later, a low-importance silent channel is
 * registered before posting.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

@SuppressLint("LongLogTag")
public class OngoingNotifier {
    public static final String TAG = "Ongoing.OngoingNotifiyUtils";
    public static final boolean DEBUG = false;

    public Context context;
    public Notification notification;
    public NotificationManager notificationManager;

    /**
     * Shared instance created by getInstance; it keeps the application context of the first
     * caller.
     */
    public static OngoingNotifier instance;

    /**
     * Null until the first buildNotification call, and replaced by a new view on each call.
     */
    public RemoteViews remoteViews;

    public OngoingNotifier(Context context) {
        this.context = context;
    }

    public static OngoingNotifier getInstance(Context context) {
        if(instance == null) {
            synchronized (OngoingNotifier.class) {
                if(instance == null) {
                    instance = new OngoingNotifier(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void refreshStatusViews() {
        if(remoteViews == null) {
            return;
        }
        // Each stored flag defaults to false and is passed to onStateChanged with isLoading false.
        boolean boostLoaded = OngoingPrefs.getBoolean2(context,
                "sp_boost_status", false);
        boolean cleanLoaded = OngoingPrefs.getBoolean2(context,
                "sp_clean_status", false);
        boolean cpuCoolLoaded = OngoingPrefs.getBoolean2(context,
                "sp_cpu_cool_status", false);
        boolean batterySaveLoaded = OngoingPrefs.getBoolean2(context,
                "sp_battery_saver_status", false);

        onStateChanged(OngoingConstants.ID_MEMORY_BOOST, boostLoaded, false);
        onStateChanged(OngoingConstants.ID_RUBBISH_CLEAN, cleanLoaded, false);
        onStateChanged(OngoingConstants.ID_CPU_COOL, cpuCoolLoaded, false);
        onStateChanged(OngoingConstants.ID_ANTI_VIRUS, batterySaveLoaded, false);
    }

    @RequiresApiLevel(api = Build.VERSION_CODES.O)
    public void createNotifyChannel() {
        NotificationManager notifyMgr = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);


        NotificationChannel channel = new NotificationChannel(OngoingConstants.CHANNEL_ID,
                context.getString(R.string.notify_channel_title), NotificationManager.IMPORTANCE_DEFAULT);
        // The channel is constructed with default importance but lowered to low before it is
        // registered, so it is registered low, silent and without lights.
        channel.setImportance(NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null,null);
        channel.enableLights(false);
        notifyMgr.createNotificationChannel(channel);
    }

    public Notification buildDefaultNotification() {
        // With no texts and junkSize 0, both optional text views are hidden and the first title
        // and summary pair is shown.
        return buildNotification(null,null,0);
    }
    public Notification buildNotification(String result, String antvirusCount, long junkSize) {
        try {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_ongoning_notity);
            // INVISIBLE hides the text but keeps its space in the layout, so the rows do not
            // shift.
            if(!TextUtils.isEmpty(result)) {
                remoteViews.setViewVisibility(R.id.tv_boost_memory, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_boost_memory, result);
            } else {
                remoteViews.setViewVisibility(R.id.tv_boost_memory, View.INVISIBLE);
            }

            if(!TextUtils.isEmpty(antvirusCount)) {
                remoteViews.setViewVisibility(R.id.tv_boost_temp, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_boost_temp, antvirusCount);
                remoteViews.setViewVisibility(R.id.fl_cooldown_hint, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.tv_boost_temp, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.fl_cooldown_hint, View.INVISIBLE);
            }

            String title = "手机很干净";
            String summary = "完美";
            // Any positive junkSize switches to the second title and summary pair; zero or a
            // negative size keeps the first pair.
            if(junkSize > 0) {

                title = "发现大量垃圾";
                summary = "点击立即清理 >>";
            }
            remoteViews.setTextViewText(R.id.tv_garbage_secondary_title, title);
            remoteViews.setTextViewText(R.id.tv_garbage_secondary_summary, summary);

            // Every id passed here must be one of the five feature ids, since setViewClickIntent
            // maps only those to an action.
            setViewClickIntent(OngoingConstants.ID_MEMORY_BOOST, R.id.rl_notify_memory_boost);
            setViewClickIntent(OngoingConstants.ID_RUBBISH_CLEAN, R.id.rl_notify_rubbish_clean);
            setViewClickIntent(OngoingConstants.ID_CPU_COOL, R.id.rl_notify_cpu_cool);
            setViewClickIntent(OngoingConstants.ID_ANTI_VIRUS, R.id.rl_notify_anti_virus);


            //secondary
            setViewClickIntent(OngoingConstants.ID_RUBBISH_CLEAN,R.id.rl_notify_rubbish_clean_secondary);
            // The secondary rows reuse the same actions as the primary ones, so they share the
            // same PendingIntents.
            setViewClickIntent(OngoingConstants.ID_MEMORY_BOOST, R.id.rl_notify_memory_boost_secondary);
            setViewClickIntent(OngoingConstants.ID_CPU_COOL, R.id.rl_notify_cpu_cool_secondary);


            // Runs after the views are set up; remoteViews is non-null here, so the status flags
            // are applied.
            refreshStatusViews();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0以上
                createNotifyChannel();
                // On Android O and later, the layout goes in through setCustomContentView; the
                // older branch assigns contentView after build().
                Notification.Builder builder = new Notification.Builder(context, OngoingConstants.CHANNEL_ID);
                builder.setSmallIcon(R.drawable.launcher_icon)
                        .setDefaults(8)
                        .setCustomContentView(remoteViews);

                notification = builder.build();
                // The assignment replaces any flags build() set and leaves only the ongoing flag,
                // which keeps the notification from being swiped away.
                notification.flags = Notification.FLAG_ONGOING_EVENT;
            } else {
                NotifyCompat.Builder builder = new NotifyCompat.Builder(context);
                builder.setSmallIcon(R.drawable.launcher_icon)
                        .setDefaults(8)
                        .setPriority(2);

                notification = builder.build();
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                notification.contentView = remoteViews;

            }
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed NOTIFY_ID means every call replaces the same notification instead of
            // adding another.
            notificationManager.notify(OngoingConstants.NOTIFY_ID, notification);
        } catch (Exception e) {
            // notification could not be shown
        }

        // If anything above throws, this returns the notification from the previous successful
        // call, or null if there has been none.
        return notification;
    }

    public void cancelNotification() {
        // The manager is looked up afresh each time, so this works even if buildNotification never
        // ran.
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            if (notificationManager != null) {
                notificationManager.cancel(OngoingConstants.NOTIFY_ID);
            }
        } catch (Exception e) {
            // nothing to cancel
        }
    }

    public void onStateChanged(int id, boolean result, boolean isLoading) {
         if(remoteViews == null) {

        }
    }

    private void setViewClickIntent(int id, int resId) {

        Intent intent = null;
        // Any id outside the five feature ids leaves intent null, and putExtra below then throws.
        switch (id) {
            case OngoingConstants.ID_MEMORY_BOOST:
                intent = new Intent(OngoingConstants.ACTION_MEMORY_BOOST);
                break;

            case OngoingConstants.ID_BATTERY_SAVER:
                intent = new Intent(OngoingConstants.ACTION_BATTERY_SAVER);
                break;

            case OngoingConstants.ID_RUBBISH_CLEAN:
                intent = new Intent(OngoingConstants.ACTION_RUBBISH_CLEAN);
                break;

            case OngoingConstants.ID_CPU_COOL:
                intent = new Intent(OngoingConstants.ACTION_CPU_COOL);
                break;
            case OngoingConstants.ID_ANTI_VIRUS:
                intent = new Intent(OngoingConstants.ACTION_ANTI_VIRUS);
                break;

        }
        // Both extras carry the same feature id.
        intent.putExtra(OngoingConstants.EXTRA_FROM_SOURCE, id);
        intent.putExtra(OngoingConstants.EXTRA_FUNCTION_STATUS, id);
        // Every call uses request code 0. The differing actions keep the PendingIntents apart, and
        // FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(resId, pendingIntent);
    }

    private void setActivityClickIntent(Class cls, int resId) {
        // Wraps an explicit intent for the given activity class, with request code 0 and
        // FLAG_UPDATE_CURRENT, and attaches it to the view with id resId.
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                new Intent(context, cls), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(resId, pi);
    }

}

/*
 * Wraps a NotificationManager to create one notification channel and group, and to post
 * notifications of several styles through them. initChannels or applyChannelBuilder sets the ids;
 * on Android O and later it also registers the group and the channel and keeps the channel in the
 * channel field. On those versions, every show method that goes through buildNotification needs
 * that call first, because the channel is read there. Each show method creates a fresh builder in
 * notificationBuilder, adds its style or content, then calls postNotification, which records the
 * id and posts the notification. ChannelBuilder collects channel settings and turns them into a
 * NotificationChannel.
 */
package app.cleaner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

public class NotificationHelper {

    public static final String TAG = "NotificationUtils";

    public Context context;
    public NotificationManager notificationManager;
    /**
     * Last notification posted and, on the next field, its id; both are set by postNotification,
     * and cancelCurrentNotification cancels by that id.
     */
    public Notification notification;
    public int notificationId;
    /**
     * Replaced at the start of every show method by buildNotification or initBuilder, then read by
     * postNotification, so only the most recent notification's builder is kept.
     */
    public NotifyCompat.Builder notificationBuilder;

    /**
     * Assigned only in createChannel, so it stays null until initChannels or applyChannelBuilder
     * has run on Android O or later.
     */
    public NotificationChannel channel;
    public NotificationChannelGroup channelGroup;

    /**
     * Both ids are copied into every builder and stay null until initChannels runs.
     */
    public String channelId;
    public String channelGroupId;

    /**
     * Optional source of channel settings; createChannel makes a default one when this is null,
     * and applyChannelBuilder replaces it.
     */
    public ChannelBuilder channelBuilder;

    /**
     * Default constructor
     */
    public NotificationHelper(Context context) {
        // With a null builder, the channel settings are chosen later by createChannel's default
        // branch.
        this(context, null);
    }

    /**
     * Custom channel builder constructor, manual channel creation needed. Call applyChannelBuilder() afterwards
     * @param context a reference to context
     * @param channelBuilder instance of ChannelBuilder class you want to use
     */
    public NotificationHelper(Context context, ChannelBuilder channelBuilder) {
        this.context = context;
        // The context must be non-null here, since it is dereferenced at once.
        this.notificationManager =  (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.channelBuilder = channelBuilder;
    }

    @RequiresApiLevel(api = Build.VERSION_CODES.O)
    private void createChannel(String channelGroupId, String channelId, String channelName) {
        Log.i(TAG, "createChannel: ");
        // The default uses importance default, no badge, no sound, no vibration pattern and public
        // lockscreen visibility. It is stored in the field, so later calls reuse it instead of
        // making a new one.
        if (channelBuilder == null) {
            channelBuilder = new ChannelBuilder(channelGroupId, channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                    .setBypassDnd(false)
                    .setGroupId(channelGroupId)
                    .setShowBadge(false)
                    .setSound(null)
                    .setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                    .setLightColor(0xFF00FF00)
                    .setVibrationPattern(null);
        }

        // The ids passed in always overwrite those on the builder, including a custom one, while
        // the channel name always comes from the builder; channelName is only used when the
        // default builder is made above.
        channelBuilder.setGroupId(channelGroupId)
                .setChannelId(channelId);

        channel = channelBuilder.build();

        // The built channel is kept in the field, and buildNotification and showUrgentNotification
        // later change that same object.
        notificationManager.createNotificationChannel(channel);

    }

    /**
     * Mutable settings holder: each setter stores one field and returns this for chaining, and
     * build() copies the fields into a new NotificationChannel.
     */
    public static class ChannelBuilder {

        public static final String TAG = "ChannelBuilder";

        public String groupId;
        public String channelId;
        public String description;
        public boolean showBadge = false;
        public boolean bypassDnd = false;
        public int lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        public String channelName;
        public int importance = NotificationManager.IMPORTANCE_DEFAULT;
        public String subtitle;

        public boolean vibrate = true;
        public boolean autoCancel = true;
        public boolean lightsEnabled = true;
        /**
         * The value -1 tells build() to leave the channel's light color unset.
         */
        public int lightColor = Color.WHITE;
        public Uri sound;
        /**
         * When null, build() leaves the channel's vibration pattern untouched.
         */
        public long[] vibrationPattern;

        /**
         * Only these four fields are set; all others keep their declared defaults until a setter
         * changes them.
         */
        public ChannelBuilder(String groupId, String channelId, String channelName, int importance) {
            this.groupId = groupId;
            this.channelId = channelId;
            this.importance = importance;
            this.channelName = channelName;
        }

        /**
         * The static getters read fields of the given instance and are used by
         * applyChannelBuilder; a null builder throws NullPointerException.
         */
        public static String getChannelId(ChannelBuilder builder) {
            return builder.channelId;
        }

        public static String getChannelName(ChannelBuilder builder) {
            return builder.channelName;
        }

        public static String getSubtitle(ChannelBuilder builder) {
            return builder.subtitle;
        }

        public static String getGroupId(ChannelBuilder builder) {
            return builder.groupId;
        }

        /**
         * Channel name
         * @param channelName channel name
         * @return instance of this class
         */
        public ChannelBuilder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        /**
         * Channel description
         * @param description channel description
         * @return instance of this class
         */
        public ChannelBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Channel group id
         *
         * @param groupId group id
         * @return instance of this class
         */
        public ChannelBuilder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * Channel id
         *
         * @param channelId channel id
         * @return instance of this class
         */
        public ChannelBuilder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }
        /**
         * Channel subtitle, used as the channel group name
         * @param subtitle channel group name
         * @return instance of this class
         */
        public ChannelBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Whether application icon badge is shown or not
         *
         * @param showBadge should be shown or not
         * @return instance of this class
         */
        public ChannelBuilder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        /**
         * Whether do not disturb mode should be bypassed or not
         *
         * @param bypassDnd should bypass or not
         * @return instance of this class
         */
        public ChannelBuilder setBypassDnd(boolean bypassDnd) {
            this.bypassDnd = bypassDnd;
            return this;
        }

        /**
         * Enable lights or not
         *
         * @param lightsEnabled get lights enabled or not
         * @return instance of this class
         */
        public ChannelBuilder setLightsEnabled(boolean lightsEnabled) {
            this.lightsEnabled = lightsEnabled;
            return this;
        }

        /**
         * Auto cancel flag, not used when building the channel
         *
         * @param autoCancel set auto cancelling
         * @return instance of this class
         */
        public ChannelBuilder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        /**
         * Vibrate flag, not used when building the channel
         *
         * @param vibrate should vibrate or not
         * @return instance of this class
         */
        public ChannelBuilder setVibrate(boolean vibrate) {
            this.vibrate = vibrate;
            return this;
        }

        /**
         * Lockscreen visibility type
         *
         * @param lockscreenVisibility visibility type
         * @return instance of this class
         */
        public ChannelBuilder setLockscreenVisibility(int lockscreenVisibility) {
            this.lockscreenVisibility = lockscreenVisibility;
            return this;
        }

        /**
         * Importance type
         * @param importance {@link android.app.NotificationManager}
         * @return instance of this class
         */
        public ChannelBuilder setImportance(int importance) {
            this.importance = importance;
            return this;
        }

        /**
         * Channel light color
         * @param lightColor light color
         * @return instance of this class
         */
        public ChannelBuilder setLightColor(int lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        /**
         * Channel notification sound
         * @param sound channel sound
         * @return instance of this class
         */
        public ChannelBuilder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        /**
         * Channel vibration pattern
         * @param vibrationPattern pattern as array of vib times
         * @return instance of this class
         */
        public ChannelBuilder setVibrationPattern(long[] vibrationPattern) {
            this.vibrationPattern = vibrationPattern;
            return this;
        }
        /**
         * Builds new channel instance
         * @return channel instance
         */
        @RequiresApiLevel(api = Build.VERSION_CODES.O)
        public NotificationChannel build() {
            Log.i(TAG, "build: ");
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setShowBadge(showBadge);
            channel.setBypassDnd(bypassDnd);
            channel.setLockscreenVisibility(lockscreenVisibility);

            // TextUtils.isEmpty treats null and "" alike, so an unset description or group id is
            // skipped rather than applied.
            if (!TextUtils.isEmpty(description)) {
                channel.setDescription(description);
            }

            if (!TextUtils.isEmpty(groupId)) {
                channel.setGroup(groupId);
            }

            if (!TextUtils.isEmpty(description)) {
                channel.setDescription(description);
            }

            if (null != sound) {
                // The attributes come from an empty AudioAttributes.Builder, so only the sound uri
                // is chosen by this builder.
                AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
                channel.setSound(sound, audioAttributes.build());
            }

            channel.enableLights(lightsEnabled);

            // Example: the default Color.WHITE is applied, while a value of -1 skips the call and
            // keeps the channel's own light color.
            if (lightColor != -1) {
                channel.setLightColor(lightColor);
            }
            // Vibration is switched on for every channel built here, whatever the vibrate field
            // holds.
            channel.enableVibration(true);

            if (null != vibrationPattern) {
                channel.setVibrationPattern(vibrationPattern);
            }

            return channel;
        }

    }

    /**
     * Set channel builder instance
     * @param channelBuilder instance of channel builder
     */
    public void applyChannelBuilder(ChannelBuilder channelBuilder) {
        // The builder is stored before initChannels so that createChannel uses it instead of
        // making a default. The subtitle becomes the group name: a builder with channel id "a",
        // name "A", group id "g" and subtitle "G" gives group "g" named "G" and channel "a" named
        // "A" in group "g".
        this.channelBuilder = channelBuilder;
        initChannels(ChannelBuilder.getChannelId(channelBuilder),
                ChannelBuilder.getChannelName(channelBuilder),
                ChannelBuilder.getGroupId(channelBuilder),
                ChannelBuilder.getSubtitle(channelBuilder));
    }

    /**
     * Create notification channels when needed
     *
     * @param channelId e.g 'com....app'
     * @param channelName e.g My App Channel
     * @param channelGroupId e.g 'com....app.group'
     * @param channelGroupName e.g My App Group
     */
    public void initChannels(String channelId, String channelName, String channelGroupId, String channelGroupName) {
        // The ids are stored before the version check, so builders on older devices still get them
        // even though no channel object exists there.
        this.channelId = channelId;
        this.channelGroupId = channelGroupId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The group is registered first, so it already exists when the channel that names it
            // is registered.
            createChannelGroup(channelGroupId, channelGroupName);
            createChannel(channelGroupId, channelId, channelName);
        }
    }

    /**
     * Creates custom notification channel group
     *
     * @param channelGroupId channel identifier
     * @param channelGroupName channel name to be presented in system
     */
    @RequiresApiLevel(api = Build.VERSION_CODES.O)
    public void createChannelGroup(String channelGroupId, String channelGroupName) {
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(channelGroupId, channelGroupName);
        this.channelGroupId = channelGroupId;
        this.channelGroup = notificationChannelGroup;
        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
    }

    /**
     * Creates simple notification with specified parameters.
     *
     * @param intent pending intent
     * @param title notification content title
     * @param message notification message text
     */
    public void showNotification(int notificationId, PendingIntent intent, @DrawableResource int largeIconId,
                                 @DrawableResource int smallIconId, String tickerTitle, String title,
                                 String message, String subtext, int priority,
                                 boolean playSound, boolean enableVib, boolean enableLight) {
        // Posting again with an id that is already shown replaces that notification.
        buildNotification(intent, largeIconId, smallIconId, tickerTitle, title, message, subtext, priority, playSound, enableVib, enableLight);
        postNotification(notificationId);
    }

    public void showCustomNotification(RemoteViews rv, int notificationId, PendingIntent intent,
                                       @DrawableResource int largeIconId,
                                       @DrawableResource int smallIconId,
                                       String tickerTitle, String title,
                                       String message, String subtext, int priority,
                                       boolean playSound, boolean enableVib, boolean enableLight) {
        buildNotification(intent, largeIconId, smallIconId, tickerTitle, title, message, subtext, priority, playSound, enableVib, enableLight);
        // The custom view is set after buildNotification, so it is applied on top of the standard
        // title, text and icons.
        notificationBuilder.setContent(rv);
        postNotification(notificationId);
    }

    /**
     * Creates simple notification with a custom layout.
     *
     * @param rv custom layout
     * @param priority desired priority
     * @param id desired ID (required)
     */
    public void showSimpleCustomNotification(final RemoteViews rv, final int id, final int priority) {
        // initBuilder sets only group, channel, auto-cancel and priority, so the icons, texts,
        // content intent and sound handling of buildNotification are not applied to this
        // notification.
        initBuilder(priority);
        notificationBuilder.setContent(rv);
        postNotification(id);
    }

    private void initBuilder(int priority) {
        // Unlike buildNotification, this builder gets no small icon, ticker, texts, content intent
        // or timestamp.
        notificationBuilder = new NotifyCompat.Builder(context, channelId);
        notificationBuilder.setGroup(channelGroupId);
        notificationBuilder.setChannelId(channelId);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(priority);
    }


    private void postNotification(int id) {
        // The id is recorded before posting, so cancelCurrentNotification always targets the most
        // recent post.
        notificationId = id;
        notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Show high priority notification, raising the channel importance when needed.
     *
     * @param id notification id
     * @param ticker notification ticker title
     * @param title notification title
     * @param message notification message
     */
    public void showUrgentNotification(final int id, final PendingIntent intent, final @DrawableResource int largeIconId,
                                       final @DrawableResource int smallIconId, final String ticker, final String title,
                                       final String message, final String subtext, final boolean playSound,
                                       final boolean enableVib, final boolean enableLight) {
        // On Android O and later, importance belongs to the channel, so it is raised and the
        // channel is registered again. For example, IMPORTANCE_DEFAULT (3) is below
        // IMPORTANCE_HIGH (4) and gets raised. The stored channel object keeps the raised value
        // for later notifications from this helper. Older versions rely only on the priority set
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && channel.getImportance() < NotificationManager.IMPORTANCE_HIGH) {
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // high priority
        final int priority = 1;
        buildNotification(intent, largeIconId, smallIconId, ticker, title, message, subtext, priority, playSound, enableVib, enableLight);
        postNotification(id);
    }

    public void showExpandedNotification(final int id, final PendingIntent intent, final @DrawableResource int largeIconId,
                                         final @DrawableResource int smallIconId, final String ticker, final String title,
                                         final String message, final String bigtext, final int priority,
                                         final boolean playSound, final boolean enableVib, final boolean enableLight) {
        buildNotification(intent, largeIconId, smallIconId, ticker, title, message, bigtext, priority, playSound, enableVib, enableLight);
        // bigtext has already been used as the subtext. The messaging style adds it as one message
        // stamped with the current time, with fixed conversation title and sender strings, and
        // with message passed to the style's constructor.
        notificationBuilder.setStyle(new NotifyCompat.MessagingStyle(message)
                .setConversationTitle((CharSequence) "xx")
                .addMessage(
                        new NotifyCompat.MessagingStyle.Message(bigtext, System.currentTimeMillis(), "wo")
                )
        );
        postNotification(id);
    }

    public void showBigPictureNotification(final int id, final PendingIntent intent, final @DrawableResource int largeIconId,
                                           final String pictureRes, final @DrawableResource int smallIconId,
                                           final String ticker, final String title, final String message,
                                           final String subtext, final int priority, final boolean playSound,
                                           final boolean enableVib, final boolean enableLight) {
        buildNotification(intent, largeIconId, smallIconId, ticker, title, message, subtext, priority, playSound, enableVib, enableLight);

        final NotifyCompat.BigPictureStyle bigPictureStyle = new NotifyCompat.BigPictureStyle();
        // picture file is decoded at half size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // pictureRes is passed to decodeFile as a file path. A sample size of 2 halves each side,
        // so a 2000x1000 file decodes to 1000x500. decodeFile returns null when the file cannot be
        // decoded.
        options.inSampleSize = 2;
        options.inScaled = true;
        Bitmap bigPicture = BitmapFactory.decodeFile(pictureRes, options);
        bigPictureStyle.bigPicture(bigPicture);
        // The same bitmap is used for both the expanded picture and the large icon in the expanded
        // view.
        bigPictureStyle.bigLargeIcon(bigPicture);
        notificationBuilder.setStyle(bigPictureStyle);
        postNotification(id);
    }

    public void showBigTextNotification(final int id, final PendingIntent intent, final @DrawableResource int largeIconId,
                                        final @DrawableResource int smallIconId, final String ticker, final String title,
                                        final String message, final String bigtext, final int priority,
                                        final boolean playSound, final boolean enableVib, final boolean enableLight) {
        buildNotification(intent, largeIconId, smallIconId, ticker, title, message, bigtext, priority, playSound, enableVib, enableLight);

        final NotifyCompat.BigTextStyle bigTextStyle = new NotifyCompat.BigTextStyle();
        // bigtext appears twice: as the subtext set by buildNotification and as the expanded body
        // text.
        bigTextStyle.bigText(bigtext);
        notificationBuilder.setStyle(bigTextStyle);
        postNotification(id);
    }

    public void showProgressNotification(final int id, final PendingIntent intent, final @DrawableResource int largeIconId,
                                         final @DrawableResource int smallIconId, final String ticker, final String title,
                                         final String message, final String subtext, final int max, final int progress) {
        // high priority
        final int priority = 1;

        // Sound and lights are off and vibration is on for every progress update, whatever the
        // caller wants.
        buildNotification(intent, largeIconId, smallIconId, ticker, title, message, subtext, priority, false, true, false);

        // Example: max 100 and progress 40 shows a determinate bar at 40 of 100; progress 100 or
        // more passes zero max and zero progress instead of a full bar.
        if (progress < max) {
            notificationBuilder.setProgress(max, progress, false);
        } else {
            notificationBuilder.setProgress(0, 0, false);
        }

        postNotification(id);
    }

    public void showActionNotification(final int id, final PendingIntent intent, final PendingIntent fistActionIntent,
                                       final int firstActionResId, final CharSequence firstActionTitle,
                                       final PendingIntent secondActionIntent, final int secondActionResId,
                                       final CharSequence secondActionTitle,
                                       final @DrawableResource int largeIconId, final @DrawableResource int smallIconId,
                                       final String ticker, final String title, final String message,
                                       final String subtext, final int priority, final boolean playSound,
                                       final boolean enableVib, final boolean enableLight) {
        buildNotification(intent, largeIconId, smallIconId, ticker, title, message, subtext, priority, playSound, enableVib, enableLight);

        // The actions are added in order, so the first one shown is the first one passed.
        notificationBuilder.addAction(firstActionResId, firstActionTitle, fistActionIntent);
        notificationBuilder.addAction(secondActionResId, secondActionTitle, secondActionIntent);
        postNotification(id);
    }

    public void cancelCurrentNotification() {
        // Before any post, notificationId holds the int default of 0, so this cancels id 0.
        notificationManager.cancel(notificationId);
    }

    public void cancelNotification(final int id) {
        notificationManager.cancel(id);
    }

    public void cancelAllNotifications() {
        notificationManager.cancelAll();
    }

    private void buildNotification(PendingIntent intent, @DrawableResource int largeIconId, @DrawableResource int smallIconId,
                                   String tickerTitle, String title, String message,
                                   String subtext, int priority, boolean playSound, boolean enableVib, boolean enableLight) {
        // A new builder is made each call, so styles, actions or content views from the previous
        // notification never carry over.
        notificationBuilder = new NotifyCompat.Builder(context, channelId);
        notificationBuilder.setTicker(tickerTitle);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setSubText(subtext);
        notificationBuilder.setSmallIcon(smallIconId);
        notificationBuilder.setGroup(channelGroupId);
        notificationBuilder.setChannelId(channelId);

        // -1 means no large icon; any other id is decoded from the app resources into a bitmap.
        if(largeIconId != -1) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconId));
        }
        notificationBuilder.setContentIntent(intent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setPriority(priority);

        // On Android O and later, sound and vibration are set on the stored channel object, not on
        // the notification. buildNotification does not hand that object back to
        // notificationManager, and enableLight is not read in this branch. Each call also resets
        // the pattern to five 1000 ms entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(playSound ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : null,
                    playSound ? Notification.AUDIO_ATTRIBUTES_DEFAULT : null);
            channel.enableVibration(enableVib);

            long[] pattern = {1000, 1000, 1000, 1000, 1000};
            channel.setVibrationPattern(pattern);
        } else {
            // Before Android O, the flags are ORed into a defaults mask. For example, playSound
            // true, enableVib false and enableLight true give DEFAULT_SOUND | DEFAULT_LIGHTS.
            int defaults = 0;
            defaults = playSound ? (defaults | Notification.DEFAULT_SOUND) : defaults;
            defaults = enableVib ? (defaults | Notification.DEFAULT_VIBRATE) : defaults;
            defaults = enableLight ? (defaults | Notification.DEFAULT_LIGHTS) : defaults;
            notificationBuilder.setDefaults(defaults);
        }

    }
}

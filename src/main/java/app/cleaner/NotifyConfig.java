/*
 * Singleton view of notification settings stored as one JSON string under the notify_conf
 * preference key. Each getter reads that string and parses one field, falling back to its own
 * default, and an absent entry reads as the empty object "{}", so every default applies. Nothing
 * is cached in this class, so each call reflects the string stored at that moment.
 */
package app.cleaner;

public class NotifyConfig extends ConfigBase implements ConfigListener {

    public static final String CONF_NAME = "notify_conf";
    public static final String KEY_ENABLE = "key_notification_enable";
    public static final String KEY_INTERVAL = "key_notification_interval";
    public static final String KEY_SHOW_MIN_TIME = "key_notification_show_min_time";
    public static final String KEY_SHOW_MAX_TIME = "key_notification_show_max_time";
    public static final String DEFAULT_JSON = "{}";

    public static NotifyConfig INSTANCE;

    public static NotifyConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (NotifyConfig.class) {
                if (INSTANCE == null) INSTANCE = new NotifyConfig();
            }
        }
        return INSTANCE;
    }

    public NotifyConfig() {
        super("notificationconf");
        this.addListener(this);
    }

    @Override
    public void registerKeys() {
        // Registers the same preference key that getConfigJson reads the JSON from.
        this.keys.add(CONF_NAME);
    }

    private String getConfigJson() {
        return PrefsProvider.getPrefs().getString(CONF_NAME, DEFAULT_JSON);
    }

    @Override
    public void onUpdate() {

    }

    public long getIntervalMillis() {
        // The stored value is in minutes: the default 10 becomes 600000 ms.
        return JsonParser.getLong(getConfigJson(), KEY_INTERVAL, 10L) * 60 * 1000;
    }

    /**
     * Hours of the day, from the min hour up to (not including) the max hour; the defaults are 8
     * and 22.
     */
    public int getShowMaxHour() {
        return JsonParser.getInt(getConfigJson(), KEY_SHOW_MAX_TIME, 22);
    }

    public int getShowMinHour() {
        return JsonParser.getInt(getConfigJson(), KEY_SHOW_MIN_TIME, 8);
    }

    public boolean isEnabled() {
        return JsonParser.getBoolean(getConfigJson(), KEY_ENABLE, true);
    }
}

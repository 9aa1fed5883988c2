/*
 * Lazily created singleton that keeps the application context and reads two notification booleans
 * through OngoingPrefs, while all five timing getters return 0.
 */
package app.cleaner;

import android.content.Context;

public class NotifySettings {
    public Context context;
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile NotifySettings instance;

    public NotifySettings(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static NotifySettings getInstance(Context context) {
        if (instance == null) {
            synchronized (NotifySettings.class) {
                if (instance == null) {
                    instance = new NotifySettings(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isNotifyEnabled() {
        return OngoingPrefs.getBoolean2(context, "sp_notify_enable", true);
    }

    public boolean isSettingEnabled(boolean isSetting) {
        // The caller's flag is passed straight through as the third argument of getBoolean2, in
        // the position where isNotifyEnabled passes true.
        return OngoingPrefs.getBoolean2(context, "sp_notify_setting_enable", isSetting);
    }

    public long getTimeoutMillis() {
        return 0L;
    }

    public long getIntervalMillis() {
        return 0L;
    }

    public long getDelayMillis() {
        return 0L;
    }

    public long getStartMillis() {
        return 0L;
    }

    public long getEndMillis() {
        return 0L;
    }
}

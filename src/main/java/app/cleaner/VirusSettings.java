/*
 * Key names and read helpers for settings kept through MmkvSettings. The getters only read, and
 * their defaults supply values until something is stored under those keys.
 */
package app.cleaner;

public class VirusSettings {

    public static final String MODULE_USED_CONSTANT = "ModuleUsedConstant";
 
    public static final String VIRUS_DATA = "virus_data";
    public static final String VIRUS_ADDRESS = "virus_address";
    public static final String VIRUS_PASTE = "virus_paste";
    public static final String VIRUS_PROTECT = "virus_protect";
    public static final String VIRUS_USED = "virus_used";
    public static final String VIRUS_FIX_COUNT = "virus_fix_count";
    public static final String VIRUS_USED_TIME = "virus_used_time";
    public static final String BD_FEED_CUSTOMUSER_ID = "bd_feed_customuser_id";
    public static final String VIRUS_USED_TIME_INTERVAL = "virus_used_time_interval";

    public static final String SETTING_KEY_1 = "u_w_s_c_s";
    public static final String SETTING_KEY_2 = "u_w_s_t_s";
    public static final String SETTING_KEY_3 = "v_p_p_e";
    public static final String SETTING_KEY_4 = "a_s_f_h_s";
    public static final String SETTING_KEY_5 = "a_s_f_t_s";
    public static final String SETTING_KEY_6 = "v_p_a_e";
    public static final String SETTING_KEY_7 = "v_p_s_s_e";
  
    public static final String VIRUS_LAG_OPT_APP_COUNT = "virus_lag_opt_app_count";
    public static final String SETTING_KEY_8 = "v_p_f_lag_e";

    public static final String VIRUS_BOOST_RAM_SPACE = "virus_boost_ram_space";
    public static final String VIRUS_BOOST_PERFORMANCE = "virus_boost_performance";    

    public static boolean isVirusUsed() {
        return MmkvSettings.getBoolean(VIRUS_USED, false);
    }

    /**
     * The default is 1, not 0.
     */
    public static int getFixCount() {
        return MmkvSettings.getInt(VIRUS_FIX_COUNT, 1);
    }

    public static String getUsedTime() {
        return MmkvSettings.getString(VIRUS_USED_TIME, "");
    }

    /**
     * False only when all three flags are stored as true; any flag that is missing or false makes
     * this true.
     */
    public static boolean isVirusRisky() {
        boolean hasPaste = MmkvSettings.getBoolean(VIRUS_PASTE, false);
        boolean hasProtect = MmkvSettings.getBoolean(VIRUS_PROTECT, false);
        boolean hasAddress = MmkvSettings.getBoolean(VIRUS_ADDRESS, false);
        return !hasAddress || !hasProtect || !hasPaste;
    }

    // true when never used or more than 12 hours have passed
    public static boolean isUsageIntervalExpired() {
        // 43,200,000 ms is 12 hours. Example: with 1,000,000 stored, this turns true once the
        // current time passes 44,200,000; a missing or zero value counts as expired at once.
        long intervalTime = MmkvSettings.getLong(VIRUS_USED_TIME_INTERVAL, 0);
        long currentTime = System.currentTimeMillis();
        return intervalTime == 0 || currentTime > (intervalTime + 43200000);
    }

    public static String getLagOptAppCountText() {
        // Adding the int to an empty string turns it into text, so the default gives "20".
        return "" + MmkvSettings.getInt(VIRUS_LAG_OPT_APP_COUNT, 20);
    }

    /**
     * Appends a percent sign, so the default gives "20%".
     */
    public static String getBoostRamText() {
        return MmkvSettings.getInt(VIRUS_BOOST_RAM_SPACE, 20) + "%";
    }

    public static String getBoostPerformanceText() {
        return MmkvSettings.getInt(VIRUS_BOOST_PERFORMANCE, 30) + "%";
    }
    
}

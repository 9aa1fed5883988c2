/*
 * Reads ad switches and timing values from the app preferences, falling back to built-in defaults,
 * and lists the preference keys it covers for the ConfigBase it extends. An ad position id is
 * checked against a JSON enable map: its first character picks the group (1 or 2 read na_e, 3 or 4
 * read in_e, 5 reads sp_e) and the rest is the key inside that group, where a value above 0 means
 * on. Any parse or lookup failure counts as enabled, so only an explicit value of 0 or less turns
 * a position off.
 */
package app.cleaner;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdControlConfig extends ConfigBase implements ConfigListener {

    // 默认开关打开
    public static final String DEFAULT_IN_ENABLE_CONFIG = "{\"in_e\":{\"0001\":1,\"0002\":1,\"0003\":1,\"0004\":1,\"0005\":1,\"0006\":1,\"0007\":1,\"0008\":1,\"0009\":1},\"na_e\":{\"0001\":1,\"0002\":1,\"0003\":1,\"0004\":1,\"0005\":1,\"0006\":1,\"0007\":1,\"0008\":1,\"0009\":1},\"sp_e\":{\"0001\":1}}";

    public static final String KEY_IN_ENABLE = "app_in_gg_enable";// app_in_gg_enable
    public static final String KEY_IM_INTERSTITIAL_INTERVAL = "app_im_gg_inters_interval";
    public static final String KEY_IM_NATIVE_INTERVAL = "app_im_gg_native_interval";
    public static final String KEY_IM_INTERSTITIAL_IM_TYPE = "app_in_gg_inters_im_type";
    public static final String KEY_IN_SPLASH_INTERVAL = "app_in_gg_splash_interval";
    public static final String KEY_IM_SPLASH_INTERVAL = "app_im_gg_splash_interval";
    /**
     * Default for KEY_POS_ENABLE, used with six-character ids whose key after the type digit has
     * five digits; it has no sp_e group, so a type-5 id falls into the exception path and counts
     * as enabled.
     */
    public static final String DEFAULT_POS_ENABLE_CONFIG = "{\"in_e\":{\"00002\":1,\"00003\":1,\"00005\":1,\"00006\":1,\"00007\":1,\"00008\":1,\"00009\":1},\"na_e\":{\"00002\":1,\"00003\":1,\"00005\":1,\"00006\":1,\"00007\":1,\"00008\":1,\"00009\":1}}";
    /**
     * Created lazily by getInstance under the class lock.
     */
    public static AdControlConfig instance;
    public static final String KEY_IN_NATIVE_INTERVAL = "app_in_gg_native_interval";
    public static final String KEY_INTERSTITIAL_INTERVAL = "app_in_gg_inters_interval";
    public static final String KEY_INTERSTITIAL_TYPE = "app_in_gg_inters_type";
    public static final String KEY_POS_ENABLE = "app_pos_gg_enable";// app_pos_gg_enable

    /**
     * Registers this object as its own ConfigListener; registerKeys below supplies the preference
     * keys and onUpdate does nothing.
     */
    public AdControlConfig() {
        super("appggcontrol");
        registerListener(this);
    }

    public static AdControlConfig getInstance() {
        if (instance == null) {
            synchronized (AdControlConfig.class) {
                if (instance == null) {
                    instance = new AdControlConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Routes by id length: exactly five characters go to isInEnabled (type digit plus four-digit
     * key), anything else to isPosEnabled (type digit plus five-digit key). For example "30002"
     * reads in_e["0002"], while "300002" reads in_e["00002"] from the other map. A null id throws
     * here, before either lookup.
     */
    public boolean isEnabled(String adPositionId) {
        if (adPositionId.length() == 5)
            return this.isInEnabled(adPositionId);
        else
            return this.isPosEnabled(adPositionId);
    }

    /**
     * Stored code 2, which is also the default when unset, selects FULL_SCREEN; every other code,
     * including 1, selects INTERSTITIAL_NEW.
     */
    public AdSlotType getInterstitialImType() {
        int interType = PrefsProvider.getPreferences().getInt(KEY_IM_INTERSTITIAL_IM_TYPE, 2);
        if (interType == 2) return AdSlotType.FULL_SCREEN;
        if (interType == 1) return AdSlotType.INTERSTITIAL_NEW;
        return AdSlotType.INTERSTITIAL_NEW;
    }

    public boolean isPosEnabled(String adPositionId) {
        // The stored map, or DEFAULT_POS_ENABLE_CONFIG when the key is unset; unlike isInEnabled
        // there is no empty-string check, but an empty value fails to parse and so counts as
        // enabled.
        String ENABLE_STR = PrefsProvider.getPreferences().getString(KEY_POS_ENABLE, DEFAULT_POS_ENABLE_CONFIG);

        try {
            // Ids shorter than six characters make substring throw, which the catch turns into
            // enabled; characters after the sixth are ignored.
            String type = adPositionId.substring(0, 1);
            String id = adPositionId.substring(1, 6);

            JSONObject object = new JSONObject(ENABLE_STR);
            JSONObject e = null;

            // Any type digit other than 1 to 5 leaves e null, which also yields true.
            if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("1")) {
                e = object.getJSONObject("na_e");
            } else if (type.equalsIgnoreCase("3") || type.equalsIgnoreCase("4")) {
                e = object.getJSONObject("in_e");
            } else if (type.equalsIgnoreCase("5")) {
                e = object.getJSONObject("sp_e");
            }
            if (e != null) {
                // getInt throws when the key is missing or not a number, e.g. "200004" under the
                // default map has no "00004" in na_e, so unknown ids default to enabled.
                int isAble = e.getInt(id);
                return isAble > 0;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    public AdSlotType getInterstitialType() {
        int interType = PrefsProvider.getPreferences().getInt(KEY_INTERSTITIAL_TYPE, 2);
        if (interType == 2) return AdSlotType.FULL_SCREEN;
        if (interType == 1) return AdSlotType.INTERSTITIAL_NEW;
        return AdSlotType.INTERSTITIAL_NEW;
    }

    /**
     * Each interval getter returns the stored long, or 0 when the key has never been stored.
     */
    public long getImInterstitialInterval() {
        return PrefsProvider.getPreferences().getLong(KEY_IM_INTERSTITIAL_INTERVAL, 0);
    }

    public long getImNativeInterval() {
        return PrefsProvider.getPreferences().getLong(KEY_IM_NATIVE_INTERVAL, 0);
    }

    public long getImSplashInterval() {
        return PrefsProvider.getPreferences().getLong(KEY_IM_SPLASH_INTERVAL, 0);
    }

    public long getNativeInterval() {
        return PrefsProvider.getPreferences().getLong(KEY_IN_NATIVE_INTERVAL, 0);
    }

    public long getInterstitialInterval() {
        return PrefsProvider.getPreferences().getLong(KEY_INTERSTITIAL_INTERVAL, 0);
    }

    public long getSplashInterval() {
        return PrefsProvider.getPreferences().getLong(KEY_IN_SPLASH_INTERVAL, 0);
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void registerKeys() {
        // Lists every preference key this config reads into the inherited configKeys collection; a
        // new key read above has to be added here as well to be included in it.
        configKeys.add(KEY_INTERSTITIAL_TYPE);
        configKeys.add(KEY_IM_INTERSTITIAL_IM_TYPE);
        configKeys.add(KEY_IN_ENABLE);
        configKeys.add(KEY_POS_ENABLE);
        configKeys.add(KEY_INTERSTITIAL_INTERVAL);
        configKeys.add(KEY_IN_NATIVE_INTERVAL);
        configKeys.add(KEY_IN_SPLASH_INTERVAL);
        configKeys.add(KEY_IM_SPLASH_INTERVAL);
        configKeys.add(KEY_IM_NATIVE_INTERVAL);
        configKeys.add(KEY_IM_INTERSTITIAL_INTERVAL);
    }

    public boolean isInEnabled(String adPositionId) {

        // An unset key gives DEFAULT_IN_ENABLE_CONFIG, while a stored empty string short-circuits
        // to enabled.
        String ENABLE_STR = PrefsProvider.getPreferences().getString(KEY_IN_ENABLE, DEFAULT_IN_ENABLE_CONFIG);

        if (TextUtils.isEmpty(ENABLE_STR)) return true;
        try {
            String type = adPositionId.substring(0, 1);
            // Takes four characters after the type digit, so "30005" reads in_e["0005"] = 1 in the
            // default map and returns true.
            String id = adPositionId.substring(1, 5);

            JSONObject object = new JSONObject(ENABLE_STR);
            JSONObject e = null;

            if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("1")) {
                e = object.getJSONObject("na_e");
            } else if (type.equalsIgnoreCase("3") || type.equalsIgnoreCase("4")) {
                e = object.getJSONObject("in_e");
            } else if (type.equalsIgnoreCase("5")) {
                // By default sp_e only holds "0001", so "50001" is on and "50002" counts as on
                // through the missing-key exception.
                e = object.getJSONObject("sp_e");
            }
            if (e != null) {
                int isAble = e.getInt(id);
                return isAble > 0;
            }
        } catch (Exception ignored) {
        }
        return true;
    }
}

/*
 * Process-wide holder of the wrapper ad config JSON stored in preferences under wrapper_ad_config.
 * getConfigJson reads the stored value lazily and keeps it, defaulting to an empty JSON object
 * when nothing is stored. onUpdate clears the kept copy, so the next read goes back to
 * preferences.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public class WrapperCloudConfig extends ConfigBase implements ConfigListener {
    public static final String TAG = "Vib.WrapperCloudParameter";
    public static final String EMPTY_JSON = "{}";
    public static final String CONFIG_KEY = "wrapper_ad_config";
    public static WrapperCloudConfig instance;
    public String configJson;

    public WrapperCloudConfig() {
        super(CONFIG_KEY);
        // Registers itself as its own ConfigListener, which is how onUpdate gets attached.
        addListener(this);
    }

    public static WrapperCloudConfig getInstance() {
        if (instance == null) {
            synchronized (WrapperCloudConfig.class) {
                if (instance == null) {
                    instance = new WrapperCloudConfig();
                }
            }
        }
        return instance;
    }


    @Override
    public void registerConfigKey() {
        configKeys.add(CONFIG_KEY);
    }

    public String getConfigJson() {
        if (TextUtils.isEmpty(configJson)) {
            configJson = PrefsProvider.getPreferences().getString(CONFIG_KEY, EMPTY_JSON);
        }
        return configJson;
    }

    @Override
    public void onUpdate() {
        // 更新时重置
        configJson = "";
    }
}

/*
 * Base for remote-config groups. The constructor lets the subclass fill configKeys, then hooks one
 * preferences listener that passes a change to any listed key on to every registered
 * ConfigListener. keys is the same list under a second name.
 */
package app.cleaner;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named group of remote-config keys. The subclass adds its keys in registerKeys or
 * registerConfigKey; its listeners hear onUpdate whenever one of those keys changes in
 * PrefsProvider's store.
 */
public abstract class ConfigBase {

    public final String name;
    public final List<String> configKeys = new ArrayList<>();
    public final List<String> keys = configKeys;
    /**
     * Copy-on-write, so a listener can be added while a change is being delivered without breaking
     * the loop.
     */
    public final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

    // Held here: the preferences keep change listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener = (prefs, key) -> {
        if (key != null && configKeys.contains(key)) {
            for (ConfigListener listener : listeners) {
                listener.onUpdate();
            }
        }
    };

    public ConfigBase(String name) {
        this.name = name;
        // These run from the superclass constructor, so the subclass's own field initializers have
        // not run yet when its override fills configKeys.
        registerKeys();
        registerConfigKey();
        PrefsProvider.getPreferences().registerOnSharedPreferenceChangeListener(changeListener);
    }

    public void registerKeys() {
    }

    public void registerConfigKey() {
    }

    public void onUpdate() {
    }

    public void addListener(ConfigListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerListener(ConfigListener listener) {
        addListener(listener);
    }
}

/*
 * Every method has an empty default, so implementers override only the callbacks they need.
 */
package app.cleaner;

/**
 * A remote-config module: names its keys and hears when one of them changes.
 */
public interface ConfigListener {

    default void onUpdate() {
    }

    default void registerKeys() {
    }

    default void registerConfigKey() {
    }
}

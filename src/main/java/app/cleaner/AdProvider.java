package app.cleaner;

/**
 * An ad config source (see AdProvider2); AdSourceBase is one.
 */
public interface AdProvider extends AdConfigManager {
}

/*
 * Copies the cache provider, fetch fallback provider and debug tracing flag from a CacheConfig
 * into LottieGlobals.
 */
package app.cleaner;

public class LottieConfigurator {

    public static void apply(@NonNull CacheConfig config) {
        LottieGlobals.setCacheFactory(config.cacheProvider);
        LottieGlobals.setFetcherFactory(config.fallbackProvider);
        LottieGlobals.setTraceEnabled(config.debug);
    }
}

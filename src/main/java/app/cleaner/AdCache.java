/*
 * Alias accessor: getInstance returns WrapperAdCache's singleton, so both names share one cache.
 */
package app.cleaner;

/**
 * The loaded-ad cache under another name: the same one WrapperAdCache holds.
 */
public final class AdCache {

    private AdCache() {
    }

    public static WrapperAdCache getInstance() {
        return WrapperAdCache.getInstance();
    }
}

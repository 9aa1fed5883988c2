/*
 * Rejects entries whose tclCloudResult is still the default -1 or equals 2.
 */
package app.cleaner;

public class TclResultFilter implements Filter {

    @Override
    public boolean isInvalid(@NonNull CacheBackend.CacheEntry item, Object... objs) {
        return   item == null || item.tclCloudResult == -1 || item.tclCloudResult == 2;
    }
}

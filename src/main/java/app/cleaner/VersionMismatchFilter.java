/*
 * Rejects entries whose applicationVersion is null or differs from objs[0]; a null expected
 * version always rejects.
 */
package app.cleaner;

public class VersionMismatchFilter implements Filter {

    @Override
    public boolean isInvalid(@NonNull CacheBackend.CacheEntry item, Object... objs) {
        if(objs[0] == null) return true;
       return  item.applicationVersion == null || !item.applicationVersion.equals((String)objs[0]);
    }
}

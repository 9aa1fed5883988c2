/*
 * Chains three validity checks in a fixed order: version match, then freshness, then cloud result.
 * It reports the entry invalid at the first check that fails and logs which one, so the later
 * checks are skipped.
 */
package app.cleaner;

public class CompositeCacheFilter implements Filter {

    public VersionMismatchFilter versionFilter = new VersionMismatchFilter();
    public FreshTimeFilter freshTimeFilter = new FreshTimeFilter();
    public TclResultFilter resultFilter = new TclResultFilter();
    @Override
    public boolean isInvalid(@NonNull CacheBackend.CacheEntry item, Object... objs) {
        Logger.debug("===Cache packageName:%s,appName:%s",item.packageName,item.appName);
        // This runs first and reads objs[0], so callers must pass at least one extra argument or
        // an ArrayIndexOutOfBoundsException is thrown.
        if(versionFilter.isInvalid(item,objs)){
            Logger.debug("===Cache AppVersionFilter 失效");
            return true;
        }
        if(freshTimeFilter.isInvalid(item,objs)){
            Logger.debug("===Cache FreshTimeFilter 失效");
            return true;
        }
        // Called without objs because this filter ignores them.
        if(resultFilter.isInvalid(item)){
            Logger.debug("===Cache TclCloudResultFilter 失效");
            return true;
        }
        Logger.debug("===Cache 有效");
        return false;
    }
}

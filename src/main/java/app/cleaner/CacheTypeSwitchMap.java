/*
 * Builds a table, filled once during class initialisation, that turns each CacheType constant's
 * ordinal into a case number from 1 to 9, so a switch can branch on the table entry.
 */
package app.cleaner;

/**
 * Maps {@link CacheType} ordinals to switch case indices.
 */
public class CacheTypeSwitchMap
{
    /**
     * Indexed by ordinal and sized to the constant count; any slot left unassigned stays 0, which
     * matches no case number.
     */
    public static final int[] $SwitchMap$xqmthsa$JunkType = new int[CacheType.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the later slots are still filled.
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_AD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_APK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_REMAIN_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_MEMORY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_OTHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_APK_INSTALLED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_APK_UNINSTALLED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xqmthsa$JunkType[CacheType.TYPE_APP_CACHE_IN_SYSTEM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}

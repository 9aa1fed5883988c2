/*
 * Same mappings as AdIdHelper: for equal arguments, getAdKey and getAltAdKey return what
 * getFullVideoAdId and getNativeAdId do.
 */
package app.cleaner;

public class AdRouter {

    /**
     * The placement of a module type for the open type (AdTypeCodes.selectPlacement).
     */
    public static String getAdKey(int type, int openType) {
        return AdTypeCodes.selectPlacement(type, openType);
    }

    /**
     * Its native fallback placement (AdTypeCodes.selectFallbackPlacement).
     */
    public static String getAltAdKey(int type, int openType) {
        return AdTypeCodes.selectFallbackPlacement(type, openType);
    }
}

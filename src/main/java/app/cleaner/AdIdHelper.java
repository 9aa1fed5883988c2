/*
 * Maps a module type and open type to placement ids through AdTypeCodes: full-screen through
 * selectPlacement, native through its fallback counterpart.
 */
package app.cleaner;

public class AdIdHelper {

    /**
     * The full-screen placement of a module type for the open type.
     */
    public static String getFullVideoAdId(int type, int openType) {
        return AdTypeCodes.selectPlacement(type, openType);
    }

    /**
     * The native placement of a module type for the open type.
     */
    public static String getNativeAdId(int type, int openType) {
        return AdTypeCodes.selectFallbackPlacement(type, openType);
    }
}

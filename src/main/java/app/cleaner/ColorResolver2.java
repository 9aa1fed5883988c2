/*
 * Resource lookups with no Context argument, all through AppContext. The string helpers funnel
 * into getString, which skips formatting when no arguments are given, and the colour helpers
 * funnel into getColor.
 */
package app.cleaner;

import androidx.core.content.ContextCompat;

/**
 * Strings, texts and colours of the app's resources, read through AppContext's Context.
 */
public class ColorResolver2 {

    public static String getString(int resId, Object... args) {
        // With no arguments the plain getString is used, so a resource holding a literal percent
        // sign is returned as written instead of going through the formatter.
        if (args.length == 0) {
            return AppContext.getResources().getString(resId);
        }
        return AppContext.getResources().getString(resId, args);
    }

    public static String resolveString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String format(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    /**
     * Without arguments the styled text of the resource, otherwise the formatted string.
     */
    public static CharSequence getText(int resId, Object... args) {
        if (args.length == 0) {
            return AppContext.getResources().getText(resId);
        }
        // With arguments the styling is lost, since the formatted result is a plain String.
        return getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContext.getContext(), resId);
    }

    public static int resolveColor(int resId) {
        return getColor(resId);
    }

    public static int resolve(int resId) {
        return getColor(resId);
    }
}

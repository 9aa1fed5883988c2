/*
 * Supplies the placeholder string "unknown" for both an unknown value and an unknown name.
 */
package app.cleaner;

public class DefaultInfoUtils {

    public static final boolean DEBUG = false;

    public static String getUnknownValue() {
        return "unknown";
    }

    public static String getUnknownName() {
        return "unknown";
    }


}

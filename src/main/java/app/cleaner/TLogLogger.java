/*
 * Static logging front that forwards formatted messages to the FileLogger only while enabled is
 * true, so logger must be set before enabling.
 */
package app.cleaner;

public final class TLogLogger {

    public static FileLogger logger;
    /**
     * Off by default, so every call is a no-op until it is set.
     */
    public static boolean enabled = false;

    public static void logInfo(String from, String log, Object... params) {
        if (enabled) {
            logger.verbose(from, format(log, params));
        }
    }

    public static void logWarn(String from, String log, Object... params) {
        if (enabled) {
            logger.warn(from, format(log, params));
        }
    }

    public static void logDebug(String from, String log, Object... params) {
        if (enabled) {
            logger.info(from, format(log, params));
        }
    }

    public static void logException(Throwable e) {
        if (enabled) {
            logger.logThrowable("AppException", e);
        }
    }

    /**
     * With no arguments the template is returned as is, so a literal % in a plain message does not
     * make String.format throw; format("a %s", 1) gives "a 1".
     */
    public static String format(String template, Object... args) {
        if (args == null || args.length == 0) {
            return template;
        }
        return String.format(template, args);
    }
}

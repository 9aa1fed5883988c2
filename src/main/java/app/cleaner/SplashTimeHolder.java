/*
 * Holds a single process-wide lastTime value in a static field; nothing in this class reads or
 * writes it.
 */
package app.cleaner;

public class SplashTimeHolder {
    public static long lastTime;

}

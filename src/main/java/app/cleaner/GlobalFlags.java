/*
 * Holds one mutable global switch, false until something sets it.
 */
package app.cleaner;

/**
 * 开关
 */
public class GlobalFlags {

    public static boolean enabled;

}

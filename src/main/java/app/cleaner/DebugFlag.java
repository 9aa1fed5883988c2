/*
 * Holds a compile-time debug switch that is fixed to off.
 */
package app.cleaner;

/**
 * 调试开关
 * false表示关闭
 */
public class DebugFlag {

    public static final boolean enabled = false;
}

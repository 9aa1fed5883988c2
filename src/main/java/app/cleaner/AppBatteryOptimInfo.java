/*
 * A plain holder of fixed values: both fields are set once in the constructor, and the list is
 * kept as passed, not copied.
 */
package app.cleaner;

import java.util.List;

/**
 * Result of a battery-saver scan: the apps of the user running in the background and the battery
 * level.
 */
public class AppBatteryOptimInfo {
    public final List<ScanItem2> apps;
    public final int batteryLevel;

    public AppBatteryOptimInfo(List<ScanItem2> apps, int batteryLevel) {
        this.apps = apps;
        this.batteryLevel = batteryLevel;
    }
}

/*
 * Process-wide singleton of two volatile ints. The battery broadcast handler writes them, and
 * BatteryLevelProvider reads them and takes -1 to mean no value yet.
 */
package app.cleaner;

/**
 * The last battery level and temperature (tenths of a degree Celsius) the battery broadcast
 * brought; -1 until one came.
 */
public final class BatteryStats {

    public static final BatteryStats INSTANCE = new BatteryStats();

    public volatile int level = -1;
    public volatile int temperature = -1;

    public static BatteryStats getInstance() {
        return INSTANCE;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}

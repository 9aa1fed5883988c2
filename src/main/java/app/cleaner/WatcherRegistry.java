/*
 * Holds one static instance of each scene watcher and switches them all on or off together:
 * broadcast watchers through register/unregister, and the random and charge watchers through
 * start/stop. Because the same objects are used for both directions, unregisterReceiver gets the
 * exact instance that was registered.
 */
package app.cleaner;

public class WatcherRegistry {
    // 各场景监听器的静态实例
    public static final BatteryWatcher batteryWatcher    = new BatteryWatcher();
    public static final NetworkWatcher networkWatcher    = new NetworkWatcher();
    public static final PackageWatcher packageWatcher    = new PackageWatcher();
    public static final ScreenWatcher  screenWatcher     = new ScreenWatcher();
    public static final HomeKeyWatcher homeKeyWatcher    = new HomeKeyWatcher();
    public static final BatteryChangeReceiver timerWatcher    = new BatteryChangeReceiver();
    public static final RandomWatcher randomWatcher      = new RandomWatcher();
    public static final ChargeWatcher chargeWatcher      = new ChargeWatcher();


    /**
     * Disabling calls unregister on every receiver even if it was never registered; watchers built
     * on BaseReceiver discard the resulting exception.
     */
    public static void setWatchersEnabled(boolean enable) {
        if (enable) {
            packageWatcher.register();
            screenWatcher.register();
            batteryWatcher.register();
            networkWatcher.register();
            homeKeyWatcher.register();
            timerWatcher.register();
            randomWatcher.start();
            chargeWatcher.start();
        } else {
            packageWatcher.unregister();
            screenWatcher.unregister();
            batteryWatcher.unregister();
            networkWatcher.unregister();
            homeKeyWatcher.unregister();
            timerWatcher.unregister();
            randomWatcher.stop();
            chargeWatcher.stop();
        }
    }
}

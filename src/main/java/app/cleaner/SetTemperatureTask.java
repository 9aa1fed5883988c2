package app.cleaner;

public class SetTemperatureTask implements Runnable {
    public final CoolDownActivity activity;

    public SetTemperatureTask(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The battery level reading becomes the value handed to beginCooling.
        int level = BatteryLevelProvider.getLevel();
        CoolDownActivity.beginCooling(this.activity, level * 1.0f);
    }
}

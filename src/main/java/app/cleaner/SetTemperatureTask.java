package app.cleaner;

public class SetTemperatureTask implements Runnable {
    public final CoolDownActivity activity;

    public SetTemperatureTask(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The battery temperature reading becomes the value handed to the cooling.
        float temperature = BatteryLevelProvider.getBatteryTemperature();
        CoolDownActivity.callStartCooling(this.activity, temperature);
    }
}

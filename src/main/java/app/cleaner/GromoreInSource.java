/*
 * Built-in mediation source. Unlike the import source, loadConfig returns the config without
 * checking fillConfig's outcome, takes enablement from the in-source switch and reads the same
 * "_last_time" preference key that recordLastTime writes.
 */
package app.cleaner;

public class GromoreInSource extends MediationAdSource {

    public GromoreInSource() {
        super(AdUnitIds.IN_SOURCE_NAME);
    }

    @Override
    public AdConfig2 loadConfig(String slotId) {
        AdConfig2 item = new AdConfig2();
        item.slotId = slotId;
        fillConfig(slotId, item);

        item.enabled = AdControlConfig.getInstance().isInEnabled(item.slotId);
        item.lastTime = PrefsHelper.getLong(item.slotId + "_last_time", 0L);
        return item;
    }

    @Override
    public void recordLastTime(String slotId) {
        PrefsHelper.putLong(slotId + "_last_time",
                System.currentTimeMillis());
    }

    @Override
    public String getName() {
        return AdUnitIds.IN_SOURCE_NAME;
    }
}

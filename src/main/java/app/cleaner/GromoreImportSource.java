/*
 * Import ad source registered as "gromore_import". loadConfig returns null when fillConfig reports
 * failure. Otherwise it sets the enabled flag from the position switch and reads the last show
 * time stored under slotId + "_last_time", the key that recordLastTime overwrites with the current
 * time.
 */
package app.cleaner;

public class GromoreImportSource extends ImportSourceBase {

    public GromoreImportSource() {
        super("gromore_import");
    }

    @Override
    public AdConfig2 loadConfig(String slotId) {
        AdConfig2 item = new AdConfig2();
        item.slotId = slotId;
        if (!fillConfig(slotId, item)) {
            return null;
        }

        item.enabled = AdControlConfig.getInstance().isPosEnabled(item.slotId);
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
        return "gromore_import";
    }
}

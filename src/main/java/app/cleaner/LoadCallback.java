/*
 * Receives the scan results for the power-save screen and ignores size, progress and item updates.
 * On completion it unregisters, attaches an icon to each scan item, stores the list on the
 * activity and calls checkIcons. On timeout it only unregisters.
 */
package app.cleaner;

import java.util.Iterator;
import java.util.List;

public class LoadCallback implements ScanCallback { public final PowerSaveActivity activity; public final ScanManager loader;
    public LoadCallback(PowerSaveActivity activity, ScanManager loader) { this.activity = activity; this.loader = loader; }
    @Override public void onSizeChanged(long sizeBytes) { }
    @Override public void onProgress(int percent) { }
    @Override public void onItemFound(String label) { }
    /**
     * Unregisters first so a later report cannot reach this activity; the items come from
     * BatteryLevelProvider, not from the callback.
     */
    @Override public void onComplete() { loader.removeCallback(this); List<ScanItem2> items = BatteryLevelProvider.getScanItems(); Iterator<ScanItem2> iter = items.iterator();
        while (iter.hasNext()) { ScanItem2 item = iter.next(); String pkg = item.getPackageName(); item.setIcon(AppContext.loadIcon(AppContext.getContext(), pkg)); }
		PowerSaveActivity.setIcons(activity, items);
        PowerSaveActivity.checkIcons(activity); }
    @Override public void onTimeout(long elapsedMs) { loader.removeCallback(this); } }

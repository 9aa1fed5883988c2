/*
 * Forwards any non-null observed Boolean to the fragment's onScanFinished; null values are
 * ignored, while true and false are treated alike.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

public final class WxCleanScanObserver implements Observer<Boolean> {

    public final WxCleanNewScanFragment scanner;

    public WxCleanScanObserver(WxCleanNewScanFragment scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onChanged(Boolean b) {
        if (b != null) {
            WxCleanNewScanFragment.onScanFinished(scanner);
        }
    }
}

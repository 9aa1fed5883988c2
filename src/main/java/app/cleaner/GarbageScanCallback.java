/*
 * Relays scan events to JunkScanFragment. Ticks update the junk size and scanned paths are shown,
 * but both are skipped once the fragment's cooldown check passes. A stop schedules the fragment's
 * finish at once. Completion waits three seconds, then records the clean time and posts the
 * clean-finished event unless the scan is already flagged finished, and schedules the finish in
 * either case. Progress values are ignored.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class GarbageScanCallback implements ScanCallback {

    public final JunkScanFragment activity;

    public GarbageScanCallback(JunkScanFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onScanTick(long j) {
        if (JunkScanFragment.access$isCleanCooldownOver(activity)) {
            return;
        }
        JunkScanFragment.access$updateJunkSize(activity, j);
    }

    @Override
    public void onScanStop(long j) {
        JunkScanFragment.access$scheduleFinish(activity);
    }

    @Override
    public void onScanItem(@Nullable2 String path) {
        if (JunkScanFragment.access$isCleanCooldownOver(activity)) {
            return;
        }
        JunkScanFragment.access$showScanningFile(activity, path);
    }

    @Override
    public void onScanDone() {
        // notifyCleanFinished runs on the fragment's handler 3000 ms after the scan reports done.
        JunkScanFragment.access$getHandler$p(activity).postDelayed(() -> notifyCleanFinished(activity), 3000L);
    }

    @Override
    public void onProgress(int i) {
    }

    public static final void notifyCleanFinished(JunkScanFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The time stamp and event are sent only while the fragment's scan-finished flag is false.
        if (!JunkScanFragment.access$isScanFinished$p(fragment)) {
            TimeGate.recordTime("key_last_garbage_clean_time");
            LiveEventBus.get("key_event_clean_finish").post(new Object());
        }
        JunkScanFragment.access$scheduleFinish(fragment);
    }
}

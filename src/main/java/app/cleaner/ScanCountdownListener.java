/*
 * Feeds scan results to JunkScanFragment and counts down the junk types still expected. Found
 * items are added unless the fragment's cooldown check passes. Each non-empty type label lowers
 * the shared counter and marks that type as scanned, with the label that brings the counter to
 * zero marked after a delay. Empty events are ignored.
 */
package app.cleaner;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.text.TextUtils;

public final class ScanCountdownListener implements ScanProgressListener {

    public final JunkScanFragment activity;
    /**
     * Count of type labels still to arrive, held in an IntRef so the creator and this listener
     * share one value.
     */
    public final Ref.IntRef countdown;

    public ScanCountdownListener(JunkScanFragment activity, Ref.IntRef countdown) {
        this.activity = activity;
        this.countdown = countdown;
    }

    @Override
    public void onDataReady(@Nullable2 JunkItem junkItem) {
        if (JunkScanFragment.access$isCleanCooldownOver(activity)) {
            return;
        }
        JunkScanFragment.access$addJunkItem(activity, junkItem);
    }

    @Override
    public void onTextReceived(@Nullable2 String typeLabel) {
        // Null or empty labels neither count down nor mark anything.
        if (TextUtils.isEmpty(typeLabel)) {
            return;
        }
        // With the counter at 3, the first two labels are marked at once and the third 1500 ms
        // later; further labels push it below zero and are marked at once.
        countdown.element--;
        // The last pending type is reported after a short delay
        if (countdown.element == 0) {
            // new Handler() binds to the calling thread's looper, so this callback must arrive on
            // a thread that has one.
            new Handler().postDelayed(() -> showText(activity, typeLabel), 1500L);
        } else {
            Intrinsics.checkNotNull(typeLabel);
            JunkScanFragment.access$markTypeScanned(activity, typeLabel);
        }
    }

    @Override
    public void onEventEmpty(@Nullable2 EmptyEvent unused) {
    }

    public static final void showText(JunkScanFragment fragment, String message) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(message);
        JunkScanFragment.access$markTypeScanned(fragment, message);
    }
}

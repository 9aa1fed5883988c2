/*
 * Turns Ticker ticks into a visible scan counter on SecurityCheckActivity. Each onTick posts work
 * to the activity's handler, and that posted work increments count and writes it into the
 * app_count text view. onComplete does nothing.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.widget.TextView;

public final class ScanCountUpdater implements Ticker.Listener {

    public final SecurityCheckActivity s_activity;

    public int count;

    public ScanCountUpdater(SecurityCheckActivity s_activity) {
        this.s_activity = s_activity;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    @Override
    public void onTick() {
        // Ticks that arrive after the activity starts finishing are dropped, and so are ticks when
        // the handler is null. In those cases count falls behind the number of ticks.
        if (s_activity.isFinishing()) {
            return;
        }
        Handler mHandler = SecurityCheckActivity.getHandler(s_activity);
        if (mHandler != null) {
            mHandler.post(() -> onTick$lambda$0(s_activity, this));
        }
    }

    @Override
    public void onComplete() {

    }

    public static final void onTick$lambda$0(SecurityCheckActivity s_activity, ScanCountUpdater updater) {
        Intrinsics.checkNotNullParameter(s_activity, "this$0");
        Intrinsics.checkNotNullParameter(updater, "this$1");
        TextView countView = (TextView) s_activity.findViewById(R.id.app_count);
        // count is incremented before it is formatted, so the first tick shows 1 followed by the
        // fixed suffix.
        updater.setCount(updater.getCount() + 1);
        countView.setText(s_activity.getString(R.string.home_reward_security_check_scan_count, new Object[]{updater.getCount() + "个"}));
    }

}

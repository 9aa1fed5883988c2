/*
 * Loops the owner's icon display. Each run first reposts itself on the owner's handler after
 * intervalMillis, then calls showNextIcon. The loop continues until the handler is absent or this
 * callback is removed from it.
 */
package app.cleaner;

import android.os.Handler;

public final class RepeatingTask implements Runnable {

    public final SecurityCheckActivity owner;

    public final long intervalMillis;

    public RepeatingTask(
            final SecurityCheckActivity owner,
            final long intervalMillis
    ) {
        this.owner = owner;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        final Handler handler = SecurityCheckActivity.getHandler(owner);
        // Without a handler there is no repost, so this run shows one last icon and the loop
        // stops.
        if (handler != null) {
            handler.postDelayed(this, intervalMillis);
        }
        SecurityCheckActivity.showNextIcon(owner);
    }
}

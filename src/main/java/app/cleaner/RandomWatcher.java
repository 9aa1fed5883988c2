/*
 * Runs a self-rescheduling Runnable on a Handler bound to the main thread, posting the RANDOM
 * scene event each time it fires.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Random;

/**
 * Posts RANDOM on the main thread after a random wait of 10 to 30 minutes, again and again until
 * stopped.
 */
public class RandomWatcher {

    public static final long MIN_DELAY = 10 * 60 * 1000L;
    public static final long MAX_DELAY = 30 * 60 * 1000L;

    public final Handler handler = new Handler( Looper.getMainLooper() );
    public final Random random = new Random();

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            LiveEventBus.get( SceneChannel.SCENES_CHANNEL, SceneEvent.class ).post( SceneEvent.RANDOM );
            // Rescheduling after each post keeps the cycle going until stop removes the pending
            // tick.
            schedule();
        }
    };

    public void start() {
        // Removing first means a second start replaces the pending tick instead of adding a
        // parallel one.
        handler.removeCallbacks( tick );
        schedule();
    }

    public void stop() {
        handler.removeCallbacks( tick );
    }

    private void schedule() {
        // nextDouble is in [0, 1), so for example 0.5 gives 600000 + 600000 = 1200000 ms, which is
        // 20 minutes.
        long delay = MIN_DELAY + (long) (random.nextDouble() * (MAX_DELAY - MIN_DELAY));
        handler.postDelayed( tick, delay );
    }
}

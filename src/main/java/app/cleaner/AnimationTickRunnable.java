/*
 * Repeating check on the host activity: each run moves to the result screen when isPressHome
 * reports true.
 */
package app.cleaner;

public final class AnimationTickRunnable implements Runnable {
    @Override
    public void run() {
       
        if (ScenesGarbageCleanActivity.isPressHome(host)) {
            ScenesGarbageCleanActivity.navigateResult(host);
            
        }
        // Reposts without condition, even after navigating, so the check keeps repeating until the
        // callback is removed from the handler.
        ScenesGarbageCleanActivity.getMainHandler(host).postDelayed(this, this.delayMs);
    }

    public AnimationTickRunnable(ScenesGarbageCleanActivity host, long delayMs) {
        super();
        this.host = host;
        this.delayMs = delayMs;
    }
    
    public final ScenesGarbageCleanActivity host;
    
    public final long delayMs;
}

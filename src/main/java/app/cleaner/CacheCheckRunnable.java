/*
 * Polls, on the host's main handler, whether the placement chosen from code 8 and the host's open
 * type is enabled. While it is, it either leaves for the result screen once the task is done or
 * reposts itself after delayMs.
 */
package app.cleaner;

import android.util.Log;

public final class CacheCheckRunnable implements Runnable {
    @Override
    public void run() {
        
        // When the placement is not enabled the run ends without reposting, which stops the
        // polling.
        if(ActionHandlerFactory.isEnabled(AdTypeCodes.selectPlacement(8, host.getOpenType()))) {
            if (ScenesGarbageCleanActivity.Companion.getDebug()) {
                Log.d("ScenesGarbageCleanActivity", "has cache cancel all animation");
            }
    
    
           
            if(ScenesGarbageCleanActivity.isTaskDone(host)) {
                // Pending work is cancelled before navigating, and the return ends the loop.
                ScenesGarbageCleanActivity.cancelAllTasks(host);
                ScenesGarbageCleanActivity.navigateResult(host);
                return;
            }else{
                // Task not done yet, so check again after the same delay.
                ScenesGarbageCleanActivity.getMainHandler(host).postDelayed(this, this.delayMs);
            }
           
        }
        
            
    }

    
    public CacheCheckRunnable(ScenesGarbageCleanActivity host, long delayMs) {
        super();
        this.host = host;
        this.delayMs = delayMs;
    }
    
    public final ScenesGarbageCleanActivity host;

    public final long delayMs;
}

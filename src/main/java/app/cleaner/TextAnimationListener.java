/*
 * Updates the loading text on each dot-animator frame with the dot string for that frame.
 */
package app.cleaner;

import android.animation.ValueAnimator;

// 点数动画
public class TextAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final PowerSaveActivity2 activity;
    
    public TextAnimationListener(PowerSaveActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int dotCount = (int) animation.getAnimatedValue();
        // Wraps the index with modulo, so an animated value of 4 with four frames shows frame 0.
        PowerSaveActivity2.getLoadingText(activity).setText(PowerSaveActivity2.getDotsFrames(activity)[dotCount % PowerSaveActivity2.getDotsFrames(activity).length]);
    }
}

/*
 * One step of the icon loop, run on the activity's main-thread handler. Each run reads the
 * activity's shared iconIndex, then increments it. While icons remain, it reposts the activity's
 * iconStepper, which is this same object, after 100 ms. Once icons run out, it fades the icon area
 * instead, so the loop ends after iconCount steps or at the end of the list, whichever comes
 * first.
 */
package app.cleaner;

import android.animation.AnimatorSet;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

// Shows the next scanned app icon and animates it, or fades the icon area out once all icons are shown.
public class IconAnimStep implements Runnable {
    public final PowerSaveActivity activity; public IconAnimStep(PowerSaveActivity activity) { this.activity = activity; }
    /**
     * Both bounds are checked because iconCount starts at 20 and only becomes the list size when
     * getStayDuration runs, so a shorter list cannot be indexed past its end.
     */
    @Override public void run() { if (activity.iconIndex < activity.iconCount && activity.iconIndex < activity.icons.size()) {
        AppContext.logIcon(activity.icons.get(activity.iconIndex).getPackageName(), 0);
        activity.scanText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); activity.scanText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(40.0f));
        // The counter is one-based, e.g. index 0 of 12 icons shows "1/12".
        activity.scanText.setText((activity.iconIndex + 1) + "/" + activity.icons.size());
        // Adds a fresh 40x40 dp ImageView for every step; the animator's end listener removes it
        // again from iconWrapper.
        ImageView iv = new ImageView(activity); iv.setLayoutParams(PowerSaveActivity.getIconLayoutParams(activity)); activity.iconWrapper.addView(iv);
        Log.d(PowerSaveActivity.TAG9, "getIconAnim: " + activity.iconIndex + "  " + activity.icons.get(activity.iconIndex).getLabel());
        ImageLoader.with(activity).load(activity.icons.get(activity.iconIndex).getIconUrl()).into(iv);
        AnimatorSet anim = PowerSaveActivity.newIconAnimator(activity, iv, activity.iconIndex); anim.start();
        // Progress uses the index before the increment, so with 20 icons the level goes 0, 0.05, …
        // 0.95. The increment below runs in both branches.
        activity.waterLevelView.setProgress(1.0f * activity.iconIndex / activity.iconCount); activity.handler.postDelayed(activity.iconStepper, 100L);
    } else { AnimUtils.fadeOut(activity.iconWrapper, 500).setAnimationListener(new AnimEndListener2(this)); } activity.iconIndex++; } }

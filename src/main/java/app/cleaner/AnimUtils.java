/*
 * Every helper builds an animation and hands it to one of the two track overloads, which remember
 * it in a static list and start it. The helper then returns the running animation so the caller
 * can add listeners or stop it. Property animators are kept in animators, while view animations
 * are kept by their view in animatedViews. Nothing is removed when an animation ends, so both
 * lists grow until cancelAll or release empties them.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the screens' view animations. Distances are in dp unless the name says Px. Every
 * animation started here is remembered until cancelAll stops them all or release forgets them.
 */
public class AnimUtils {
    /**
     * Holds started animators, finished ones included, until the list is cleared.
     */
    public static final List<Animator> animators = new ArrayList<>();
    /**
     * Holds the views, not their animations, and one view may appear more than once.
     */
    public static final List<View> animatedViews = new ArrayList<>();

    /**
     * Remembers the animator first, then starts it, so it comes back already running.
     */
    public static <T extends Animator> T track(T animator) {
        animators.add(animator);
        animator.start();
        return animator;
    }

    /**
     * View animations are tracked through their view, because cancelAll stops them with
     * clearAnimation.
     */
    public static <T extends Animation> T track(View view, T animation) {
        animatedViews.add(view);
        view.startAnimation(animation);
        return animation;
    }

    /**
     * Alpha runs from 0 (clear) to 1 (opaque), and the duration is in milliseconds.
     */
    public static ObjectAnimator animateAlpha(View view, float from, float to, int duration) {
        return track(ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(duration));
    }

    /**
     * fade and fadeAlpha behave exactly like animateAlpha.
     */
    public static ObjectAnimator fade(View view, float from, float to, int duration) {
        return animateAlpha(view, from, to, duration);
    }

    public static ObjectAnimator fadeAlpha(View view, float from, float to, int duration) {
        return animateAlpha(view, from, to, duration);
    }

    public static ObjectAnimator animateOut(View view, int duration) {
        return animateAlpha(view, 1f, 0f, duration);
    }

    public static AlphaAnimation startAlphaAnimation(View view, float from, float to, int duration) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        // fillAfter keeps the final alpha drawn after the animation ends, though the view's own
        // alpha property is left unchanged.
        animation.setFillAfter(true);
        return track(view, animation);
    }

    public static AlphaAnimation fadeOut(View view, int duration) {
        return startAlphaAnimation(view, 1f, 0f, duration);
    }

    /**
     * Both ends are given in dp and converted by DensityUtils.dpToPx before the animation starts.
     */
    public static ObjectAnimator animateTranslationY(View view, int duration, float fromDp, float toDp) {
        return track(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                DensityUtils.dpToPx(fromDp), DensityUtils.dpToPx(toDp)).setDuration(duration));
    }

    /**
     * Degrees are used as given, with no dp conversion.
     */
    public static ObjectAnimator rotate(View view, int duration, float fromDegrees, float toDegrees) {
        return track(ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees).setDuration(duration));
    }

    /**
     * Turns the view round and round, one full turn per duration, until cancelled.
     */
    public static ObjectAnimator startSpin(View view, int duration) {
        ObjectAnimator spin = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).setDuration(duration);
        // INFINITE repeat restarts from 0 each time, and the linear interpolator keeps the speed
        // even, so the turns join without a pause or an ease.
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        return track(spin);
    }

    /**
     * Slides the view vertically from fromDp to toDp while fading it in.
     */
    public static AnimatorSet createSlideAnimation(View view, int duration, int fromDp, int toDp) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, DensityUtils.dpToPx(fromDp), DensityUtils.dpToPx(toDp)),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        // Both children take the set's duration. Alpha always starts at 0, whatever the view's
        // alpha was.
        set.setDuration(duration);
        return track(set);
    }

    /**
     * Moves the view once from (fromX, fromY) to (toX, toY) and keeps it there.
     */
    public static TranslateAnimation createTranslateAnimation(View view, int duration, int fromXDp, int toXDp,
                                                              int fromYDp, int toYDp, Interpolator interpolator) {
        // Offsets are relative to the view's laid-out position, in px after conversion.
        TranslateAnimation animation = new TranslateAnimation(DensityUtils.dpToPx(fromXDp), DensityUtils.dpToPx(toXDp),
                DensityUtils.dpToPx(fromYDp), DensityUtils.dpToPx(toYDp));
        animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        // The view stays drawn at the end point, but its touch area remains where it was laid out.
        animation.setFillAfter(true);
        return track(view, animation);
    }

    /**
     * Moves the view back and forth between the two points until cancelled.
     */
    public static TranslateAnimation createShakeAnimation(View view, int duration, int fromXDp, int toXDp,
                                                          int fromYDp, int toYDp, Interpolator interpolator) {
        TranslateAnimation animation = new TranslateAnimation(DensityUtils.dpToPx(fromXDp), DensityUtils.dpToPx(toXDp),
                DensityUtils.dpToPx(fromYDp), DensityUtils.dpToPx(toYDp));
        animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        // REVERSE with INFINITE makes every other repeat run back the way it came, so the view
        // swings between the two points. Without fillAfter, it jumps back when cleared.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return track(view, animation);
    }

    /**
     * Moves the view's y from startY to endY (px) while its alpha goes from alphaFrom to alphaTo,
     * given on the 0 to 255 scale.
     */
    public static AnimatorSet startTransAlphaSetPx(View view, int duration, float startY, float endY,
                                                   float alphaFrom, float alphaTo) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.Y, startY, endY),
                ObjectAnimator.ofFloat(view, View.ALPHA, alphaFrom / 255f, alphaTo / 255f));
        set.setDuration(duration);
        return track(set);
    }

    /**
     * Stops every remembered animation and forgets them.
     */
    public static void cancelAll() {
        // Iterates over a copy because cancel runs the animators' listeners, which may start and
        // track new animators and so change the list mid-loop.
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        for (View view : animatedViews) {
            view.clearAnimation();
        }
        // release empties both lists, so animators that listeners started during the loop are
        // forgotten as well.
        release();
    }

    /**
     * Forgets the remembered animations, letting running ones finish.
     */
    public static void release() {
        // Running animators keep running; only the references are dropped, so cancelAll can no
        // longer reach them.
        animators.clear();
        animatedViews.clear();
    }
}

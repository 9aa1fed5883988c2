package app.cleaner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The screens' animation view. Stand-in for a vector-animation renderer, which is not rebuilt here: it shows
 * its plain image and runs a timed animation from 0 to 1 that reaches the listeners the screens add, so the
 * screens go on when it ends.
 */
public class BottomLottieView extends AppCompatImageView {
    private static final long DURATION_MS = 1500L;

    /** Told of a failed load when the view has no listener of its own: parse errors are logged, others thrown. */
    private static final ResultListener<Throwable> DEFAULT_FAILURE_LISTENER = new ParseErrorHandler();

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);

    /** Loaded animations are kept in the shared cache under their key. */
    private boolean cacheComposition = true;

    /** The image shown when a load fails; 0 for none. */
    private int fallbackResource;

    private ResultListener<Throwable> failureListener;

    private LottieComposition composition;

    public BottomLottieView(Context context) {
        super(context);
    }

    public BottomLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void playAnimation() {
        animator.start();
    }

    public void play() {
        playAnimation();
    }

    public void playAnim() {
        playAnimation();
    }

    public void start() {
        playAnimation();
    }

    public void startAnimation() {
        playAnimation();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    public void pauseAnimation() {
        animator.pause();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public void stopAnimation() {
        cancelAnimation();
    }

    public void stop() {
        cancelAnimation();
    }

    public void stopAnim() {
        cancelAnimation();
    }

    /** Jumps to the end, which the end listeners hear. */
    public void finishAnimation() {
        animator.end();
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void removeAnimatorListeners() {
        animator.removeAllListeners();
    }

    public void removeAllListeners() {
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
    }

    /** Stops and drops every listener. */
    public void release() {
        animator.cancel();
        removeAllListeners();
    }

    public void releaseResources() {
        release();
    }

    public void releaseAnimation() {
        release();
    }

    /** Takes a loaded animation; with no renderer here, the view keeps it and goes on showing its image. */
    public void setComposition(LottieComposition composition) {
        this.composition = composition;
    }

    public static boolean useDefaultCache(BottomLottieView view) {
        return view.cacheComposition;
    }

    public static int getFallbackResource(BottomLottieView view) {
        return view.fallbackResource;
    }

    public static ResultListener<Throwable> getFailureListener(BottomLottieView view) {
        return view.failureListener;
    }

    public static ResultListener<Throwable> getDefaultFailureListener() {
        return DEFAULT_FAILURE_LISTENER;
    }

    /** The view's saved state. */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
        }
    }
}

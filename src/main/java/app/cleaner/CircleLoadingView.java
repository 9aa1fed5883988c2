/*
 * Draws a pulsing loading animation as a FrameLayout of count child circles. Each circle scales
 * from 0 to full size while fading from opaque to transparent, and the start delays are spread
 * over one duration so the pulses follow each other. All circles share one Paint and the parent's
 * center and radius, which onMeasure computes. One AnimatorSet drives every child, and a listener
 * keeps the running flag in step with it. Changing color, count, duration or ring mode rebuilds
 * the children and the set, restarting them if they were running. Detaching tears everything down;
 * reattaching rebuilds and resumes if the animation was running.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleLoadingView extends FrameLayout {

    public static final int DEFAULT_COLOR = Color.parseColor("#7FFFFFFF");
    public static final int DEFAULT_COUNT = 3;
    public static final int DEFAULT_DURATION = 2000;
    //Animation repeat count, 0 = infinite
    public static final int DEFAULT_REPEAT = 0;
    public static final int DEFAULT_MODE = 0;
    //Ring size,dp
    public static final int DEFAULT_STROKE = 2;
    public AnimatorSet animatorSet;
    /**
     * Computed in onMeasure from the size minus padding and read by every CircleView. They are 0
     * before the first measure, so the circles then draw with zero radius.
     */
    public float centerX, centerY;
    public int color;
    public int count;
    public int duration;
    /**
     * Set to null on detach; createDots makes a new listener when it finds null.
     */
    public Animator.AnimatorListener animatorListener = new AnimationStateListener();
    /**
     * Created by the first CircleView to draw and then shared by all of them. rebuild sets it to
     * null so new color or ring settings take effect.
     */
    public Paint paint;
    /**
     * Written only by the listener callbacks, so it follows the set's actual start and end events
     * rather than calls to start and stop.
     */
    public boolean running;
    //Whether to draw a stroked ring instead of a filled circle
    public boolean useRing;
    public int repeatCount;
    public float radius;
    public int strokeWidth;
    /**
     * Records on detach whether the animation was running, so onAttachedToWindow can resume it.
     */
    private boolean restartOnAttach;

    public CircleLoadingView(Context context) {
        super(context.getApplicationContext());
        init();
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds count children and builds one set with three animators per child, so a count of 3 gives
     * nine animators. The start delay uses int math: with 2000 ms and 3 circles the delays are 0,
     * 666 and 1333 ms. With a count of 0 the loop never runs, so there is no division by zero and
     * the set is empty. setDuration on the set applies one duration to every animator.
     */
    private void createDots() {
        LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Any positive repeatCount is passed through unchanged as the number of extra runs.
        int repeat = repeatCount == 0 ? ValueAnimator.INFINITE : repeatCount;
        List<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CircleView circleView = new CircleView(getContext());
            // Circles start at zero scale, so they stay invisible while waiting out their start
            // delay.
            circleView.setScaleX(0);
            circleView.setScaleY(0);
            circleView.setAlpha(1f);
            long startDelay = duration * i / count;
            addView(circleView, i, flp);
            animatorList.add(createAnimator(circleView, "scaleX", repeat, startDelay, 0, 1));
            animatorList.add(createAnimator(circleView, "scaleY", repeat, startDelay, 0, 1));
            animatorList.add(createAnimator(circleView, "alpha", repeat, startDelay, 1, 0));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(duration);
        //add listener
        if (animatorListener == null) {
            animatorListener = new AnimationStateListener();
        }
        animatorSet.addListener(animatorListener);
    }

    /**
     * Reads isRunning before clearDots, because clearDots ends the set and the listener then
     * clears running. Dropping paint makes the next draw pick up the new settings.
     */
    private void rebuild() {
        boolean running = isRunning();
        clearDots();
        paint = null;
        createDots();
        if (running) {
            start();
        }
    }

    /**
     * Defaults are set before createDots because it reads count, duration and repeatCount.
     * strokeWidth is in pixels: 2 dp at density 3.0 gives 6.
     */
    private void init() {
        color = DEFAULT_COLOR;
        count = DEFAULT_COUNT;
        duration = DEFAULT_DURATION;
        repeatCount = DEFAULT_REPEAT;
        useRing = false;
        strokeWidth = dpToPx(DEFAULT_STROKE);
        createDots();
    }

    private void clearDots() {
        stop();
        removeAllViews();
    }

    @SuppressLint("WrongConstant")
    private ObjectAnimator createAnimator(View target, String propertyName, int repeat,
                                          long startDelay, float start, float end) {
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(target, propertyName, start, end);
        animator.setRepeatCount(repeat);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(startDelay);
        return animator;
    }

    public synchronized boolean isRunning() {
        return animatorSet != null && running;
    }

    public synchronized void start() {
        // Does nothing while already running, or after a detach has dropped the set.
        if (animatorSet != null && !running) {
            animatorSet.start();
        }
    }

    public synchronized void stop() {
        // Ending the set moves the animators to their end values and fires onAnimationEnd, which
        // clears running.
        if (animatorSet != null && running) {
            animatorSet.end();
        }

    }

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only when a detach has dropped the set. The first attach after construction
        // finds the set built by init and leaves it stopped.
        if (animatorSet == null) {
            createDots();
            if (restartOnAttach) {
                start();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clearDots ends the set and removes the children. The set is then cancelled and its
        // listeners and reference dropped, so start, stop and isRunning do nothing until the
        // children and set are created again.
        restartOnAttach = isRunning();
        clearDots();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet.removeListener(animatorListener);
            animatorListener = null;
            animatorSet = null;
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // For example, 200 by 100 px with no padding gives a center of (100, 50) and a radius of
        // 50.
        centerX = w * 0.5F;
        centerY = h * 0.5F;
        radius = Math.min(w, h) * 0.5F;
    }

    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            rebuild();
            //Redrawing
            invalidate();
        }
    }

    public void setCount(int count) {
        // A count of 0 is allowed and leaves no circles.
        if (count < 0) {
            throw new IllegalArgumentException("Count cannot be negative");
        }
        if (count != this.count) {
            this.count = count;
            rebuild();
            //Redrawing
            invalidate();
        }
    }

    public void setDuration(int duration) {
        // A duration of 0 is allowed, and every start delay is then 0.
        if (duration < 0) {
            throw new IllegalArgumentException("Duration cannot be negative");
        }
        if (duration != this.duration) {
            this.duration = duration;
            rebuild();
            //Redrawing
            invalidate();
        }
    }

    public void setUseRing(boolean useRing) {
        if (this.useRing != useRing) {
            this.useRing = useRing;
            rebuild();
            //Redrawing
            invalidate();
        }
    }

    private int dpToPx(float dp) {
        final Resources r = getResources();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 2 dp at density 2.625 gives
        // 5.25 + 0.5 = 5.75, which becomes 5.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Tracks whether the animator set is running.
     */
    public class AnimationStateListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            running = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            running = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            running = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Draws one circle using the outer view's color, mode and size.
     */
    public class CircleView extends View {
        public CircleView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The first circle to draw builds the shared Paint from the outer view's current
            // settings.
            if (paint == null) {
                paint = new Paint();
                paint.setColor(color);
                paint.setAntiAlias(true);
                paint.setStyle(useRing ? Paint.Style.STROKE : Paint.Style.FILL);
                paint.setStrokeWidth(useRing ? strokeWidth : 0);
            }
            // In ring mode the radius shrinks by the full stroke width, and the stroke straddles
            // the path. With radius 50 and stroke 6, the circle is drawn at 44 and its outer edge
            // reaches 47.
            canvas.drawCircle(centerX, centerY, useRing ? radius - strokeWidth : radius, paint);
        }
    }
}

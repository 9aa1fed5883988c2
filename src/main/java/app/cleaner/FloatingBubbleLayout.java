/*
 * Animates small image and text bubbles that fall from above the top edge of this layout toward
 * its bottom while drifting toward the horizontal center. showImage and showText post the work to
 * a main-thread handler after a random delay. The posted task takes a view from a per-type pool or
 * creates one, places it at a random X above the top edge, and starts a linear 2.5 s
 * ValueAnimator. A bubble that crosses the bottom limit set by setPaddingBottom is moved out of
 * sight and returned to its pool, while cancelAll drops pending posts and cancels the tracked
 * animators.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class FloatingBubbleLayout extends FrameLayout {
    /**
     * Pools of bubbles whose fall has ended; a pooled view stays a child of this layout, parked
     * above the top edge.
     */
    public Queue<AppImageView> imageQueue = new LinkedList<>();
    public Queue<AppTextView> textQueue = new LinkedList<>();
    /**
     * Bound to the main looper so the delayed bubble tasks change views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Distance from the bottom edge at which a falling bubble is recycled; it is 0 until
     * setPaddingBottom is called.
     */
    public int paddingBottom;
    /**
     * Each animator that animateBubble starts is added here and removed only by cancelAll.
     */
    public List<ValueAnimator> animators = new ArrayList<>();

    public FloatingBubbleLayout(@NonNull Context context) {
        super(context);
    }

    public FloatingBubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingBubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showImage(Bitmap bitmap) {
        int delayMillis = RandomUtils.randomInt(500, 0);
        // The bubble is built only when the post runs, so calling cancelAll before then means it
        // never appears.
        handler.postDelayed(() -> addImageBubble(this, bitmap), delayMillis);
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void cancelAll() {
        // Passing null removes every pending showImage and showText post on this handler.
        handler.removeCallbacksAndMessages(null);
        Iterator<ValueAnimator> it = animators.iterator();
        while (it.hasNext()) {
            ValueAnimator animator = it.next();
            if (animator.isRunning()) {
                animator.cancel();
            }
            // Every animator is removed, running or not, so the list is empty afterwards.
            it.remove();
        }
    }

    public void showText(String text) {
        int delayMillis = RandomUtils.randomInt(2000, 100);
        handler.postDelayed(() -> addTextBubble(this, text), delayMillis);
    }

    private void addImageBubble(FrameLayout container, Bitmap bitmap) {
        animateBubble(obtainImageBubble(getContext(), container, bitmap), container, (bubble) -> recycleImage(bubble));
    }

    private void addTextBubble(FrameLayout container, String text) {
        animateBubble(obtainTextBubble(getContext(), container, text), container, (bubble) -> recycleText(bubble));
    }

    // Moves the bubble down and toward the horizontal center until it reaches the bottom padding, then recycles it.
    private <T extends View> void animateBubble(T bubble, FrameLayout container, Recycler<T> recycler) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animators.add(animator);
        // The sizes are read once at start, so resizing the layout later doesn't change this
        // bubble's path.
        final int containerHeight = container.getMeasuredHeight();
        final int bubbleStartX = (int) bubble.getX();
        final int containerMidX = container.getMeasuredWidth() / 2;
        // The offset brings the bubble to the center at ratio 1: with width 1000 and start X 800
        // it is -300, so X at ratio 0.5 is 650.
        final int bubbleOffsetX = -(bubbleStartX - containerMidX);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float ratio = (float) animation.getAnimatedValue();
            float bubbleY = ratio * containerHeight;
            float bubbleX = bubbleStartX + bubbleOffsetX * ratio;
            // Tests the Y set on the previous frame: with height 2000 and paddingBottom 200 the
            // limit is 1800, reached near ratio 0.9 (about 2250 ms), and the next frame recycles
            // the bubble.
            if (bubble.getY() < containerHeight - paddingBottom) {
                bubble.setY(bubbleY);
                bubble.setX(bubbleX);
            } else {
                recycler.recycle(bubble);
                // Cancelling stops further updates, so recycle runs once per fall, but the
                // animator stays in animators until cancelAll.
                animator.cancel();
            }
        });
        animator.setDuration(2500);
        animator.start();
    }

    private AppImageView obtainImageBubble(Context context, FrameLayout container, Bitmap bitmap) {
        AppImageView bubble = imageQueue.poll();
        if (bubble == null) {
            bubble = new AppImageView(context);
        }
        final int height = DensityUtils.dp2px(30.0f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                height,
                height);
        final int containerWidth = container.getMeasuredWidth();
        final int offset = DensityUtils.dp2px(60.0f);
        final int startX = RandomUtils.randomInt(containerWidth - offset, offset);
        // toLeft is true when the bubble starts right of center, which matches the leftward drift
        // animateBubble gives it; it sets a positive tilt, and a negative one otherwise.
        final boolean toLeft = startX > containerWidth / 2;
        bubble.setX(startX);
        // Starts one bubble height above the top edge, so the bubble enters from out of view.
        bubble.setY(-height);
        final float rotation = RandomUtils.randomInt(40, 20);
        bubble.setRotation(toLeft ? rotation : -rotation);
        bubble.setLayoutParams(lp);
        bubble.setImageBitmap(bitmap);
        // Only a new view is added: a pooled view still has this layout as its parent, and addView
        // on a view with a parent throws IllegalStateException.
        if (bubble.getParent() == null) {
            container.addView(bubble);
        }
        return bubble;
    }

    private AppTextView obtainTextBubble(Context context, FrameLayout container, String text) {
        AppTextView bubble = textQueue.poll();
        if (bubble == null) {
            bubble = new AppTextView(context);
        }
        // The start offset uses a fixed 30 dp even though the text bubble's size wraps its text.
        final int height = DensityUtils.dp2px(30.0f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        final int containerWidth = container.getMeasuredWidth();
        final int offset = DensityUtils.dp2px(60.0f);
        final int startX = RandomUtils.randomInt(containerWidth - offset, offset);
        final boolean toLeft = startX > containerWidth / 2;
        bubble.setX(startX);
        bubble.setY(-height);
        final float rotation = RandomUtils.randomInt(10, 1);
        bubble.setRotation(toLeft ? rotation : -rotation);
        bubble.setLayoutParams(lp);
        bubble.setTextColor(Color.WHITE);
        // Random opacity: an int of 40 from RandomUtils becomes alpha 0.4.
        bubble.setAlpha(RandomUtils.randomInt(100, 15) * 0.01f);
        bubble.setText(text);
        if (bubble.getParent() == null) {
            container.addView(bubble);
        }
        return bubble;
    }

    private void recycleText(AppTextView bubble) {
        // Parks the view 60 dp above the top edge so it stays out of sight while pooled.
        bubble.setY(-DensityUtils.dp2px(60.0f));
        // The contains check stops a view from entering the pool twice, so one view is never
        // handed to two bubbles at once.
        if (!textQueue.contains(bubble)) {
            this.textQueue.offer(bubble);
        }
    }

    private void recycleImage(AppImageView bubble) {
        bubble.setY(-DensityUtils.dp2px(60.0f));
        if (!imageQueue.contains(bubble)) {
            this.imageQueue.offer(bubble);
        }
    }

    private interface Recycler<T extends View> {
        void recycle(T view);
    }
}

/*
 * Shows a DotsView that shrinks toward its center while fading in, restarting on a timer.
 * Construction reads the styled attributes and starts the loop at once. Each startAnimation
 * replaces the child with a fresh DotsView, runs the scale and alpha set, and posts a RestartTask
 * that calls startAnimation again. stopAnimation breaks the loop by emptying the handler's queue.
 */
package app.cleaner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

public class DotVortexView extends RelativeLayout {
    /**
     * 小球的个数
     */
    public int dotCount;
    /**
     * 小球的尺寸
     */
    public int dotSize;
    /**
     * 小球的缩放动画时间
     */
    public int scaleTime;
    /**
     * 小球的透明度变化的动画时间
     */
    public int alphaTime;
    /**
     * 重新开始动画的延迟时间
     */
    public  int delayAddTime;

    public  int dotColor;

    public DotsView dots;

    /**
     * Bound to the looper of the thread that builds the view, so RestartTask runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * 动画
     */
    public AnimationSet animationSet;

    public static final int DEFAULT_DOT_COUNT = 3;

    public static final int DEFAULT_DOT_SIZE = 12;

    public static final int DEFAULT_ALPHA_TIME = 400;

    public static final int DEFAULT_SCALE_TIME = 1200;

    public static final int DEFAULT_DELAY_ADD_TIME = 300;

    public static final int DEFAULT_DOT_COLOR = Color.parseColor("#70ffffff");

    public DotVortexView(Context context) {
        this(context,null);
    }

    public DotVortexView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DotVortexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain down to this one, so the attributes are read and the animation
        // starts as soon as the view exists.
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context,AttributeSet attrs) {
        // With null attrs no XML values exist, so each getter below returns its DEFAULT constant
        // unless the theme sets that attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotVortexView);
        dotCount = typedArray.getInt(R.styleable.DotVortexView_dotCount,DEFAULT_DOT_COUNT);
        dotSize = typedArray.getInt(R.styleable.DotVortexView_dotSize,DEFAULT_DOT_SIZE);
        dotColor = typedArray.getColor(R.styleable.DotVortexView_dotColor, DEFAULT_DOT_COLOR);
        scaleTime = typedArray.getInt(R.styleable.DotVortexView_scalTime,DEFAULT_SCALE_TIME);
        alphaTime = typedArray.getInt(R.styleable.DotVortexView_alphaTime,DEFAULT_ALPHA_TIME);
        delayAddTime = typedArray.getInt(R.styleable.DotVortexView_delayAddTime,DEFAULT_DELAY_ADD_TIME);
        typedArray.recycle();
        startAnimation();
    }

    public void startAnimation() {
        dots = new DotsView(getContext());
        dots.setCount(dotCount);
        dots.setSize(dotSize);
        dots.setColor(dotColor);
        int size = SizeUtil.getDotViewSize();
        dots.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // Removing the old children first keeps a single DotsView in the layout across restarts.
        this.removeAllViews();
        this.addView(dots);
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        animationSet = new AnimationSet(false);
        Animation scale = new  ScaleAnimation(1.0f,0.0f,1.0f,0.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scale.setDuration(scaleTime);
        alpha.setDuration(alphaTime);
        animationSet.addAnimation(scale);
        animationSet.addAnimation(alpha);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // Keeps the last frame, so a finished set leaves the dots at zero size until the next
        // restart replaces them.
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        dots.startAnimation(animationSet);
        // With the defaults, the restart comes after 300 ms. That is before the 400 ms fade-in and
        // the 1200 ms shrink finish, so each pass shows only the start of both.
        handler.postDelayed(new RestartTask(),delayAddTime);
    }

    public void stopAnimation() {
        try {
            if (animationSet != null) {
                animationSet.cancel();
            }

            if (dots != null) {
                dots.reset();
            }
            // Clearing every pending message drops the queued RestartTask. Without this, the loop
            // would add a new DotsView after the views are removed.
            handler.removeCallbacksAndMessages(null);
            removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class RestartTask implements Runnable {
        @Override
        public void run() {
            try {
                if (dots == null) {
                    dots.reset();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Restarting also posts the next RestartTask, so the loop continues until
            // stopAnimation empties the handler.
            startAnimation();
        }
    }

}

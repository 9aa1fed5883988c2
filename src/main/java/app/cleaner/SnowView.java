/*
 * Custom view that draws falling particles and, while its handler exists, posts a redraw
 * frameDelay ms after each draw. The flake list, counters and end callback are static, so every
 * instance shares them. onMeasure creates the handler, addSnowflakes fills the list at the
 * measured size, and setAnimEndTimeOfScoend schedules StopSnowTask to clear createSnow.
 * onFlakeFinished counts finished flakes until all have ended.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SnowView extends View {
    public static final int DESIGN_HEIGHT = 1000;
    public static final int DESIGN_WIDTH = 600;
    public static AnimEndCallback animEndCallback = null;
    public static boolean animEnded = false;
    public static boolean createSnow = true;
    /**
     * Counts flakes reported finished since the last reset and is compared with the list size in
     * onFlakeFinished.
     */
    public static int finishedCount = 0;
    public static long frameDelay = 5;
    public static List<FallingParticle> snowflakes;
    public AttributeSet attrs;
    public Context context;
    public Handler handler;
    public int measuredHeight;
    public int measuredWidth;
    public Runnable redrawTask;

    public interface AnimEndCallback {
        void onAnimEnd();
    }

    public SnowView(Context context) {
        super(context);
        this.redrawTask = new InvalidateTask(this);
        this.handler = null;
        this.context = context;
        initSnowflakes();
    }

    public SnowView(Context context, @NullableParam AttributeSet attrs) {
        super(context, attrs);
        this.redrawTask = new InvalidateTask(this);
        this.handler = null;
        this.context = context;
        this.attrs = attrs;
        initSnowflakes();
    }

    private void initSnowflakes() {
        // Replaces the shared static list, so flakes added through any earlier instance are
        // dropped.
        snowflakes = new ArrayList();
    }

    private void stopCreatingSnow() {
        createSnow = false;
    }

    public static boolean getCreateSnowStatus() {
        return createSnow;
    }

    /**
     * Clears the end state and drops every pending redraw and stop task; with handler null, onDraw
     * stops scheduling frames until onMeasure creates a new handler.
     */
    public void reset() {
        finishedCount = 0;
        animEnded = false;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<FallingParticle> list = snowflakes;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < snowflakes.size(); i++) {
                // Once animEnded is set nothing is drawn, but frames are still scheduled below.
                if (!animEnded) {
                    snowflakes.get(i).draw(canvas);
                }
            }
        }
        // Schedule the next frame while the view is active
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(this.redrawTask, frameDelay);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureDimension = measureDimension(1000, heightMeasureSpec);
        int measureDimension2 = measureDimension(600, widthMeasureSpec);
        setMeasuredDimension(measureDimension2, measureDimension);
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.measuredWidth = measureDimension2;
        this.measuredHeight = measureDimension;
    }

    public void setAnimEndTimeOfScoend(int second) {
        Handler handler = this.handler;
        if (handler != null) {
            // Removing all callbacks also drops any pending redraw and earlier stop task; the
            // delay is second * 1000 ms, so 2 gives 2000 ms.
            handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new StopSnowTask(this), second * 1000L);
        }
    }

    public void setSnowViewAnimEndCallback(AnimEndCallback callback) {
        animEndCallback = callback;
    }

    /**
     * EXACTLY (1073741824) takes the spec size, AT_MOST (Integer.MIN_VALUE) takes the smaller of
     * the design size and spec size, and UNSPECIFIED uses the design size; for example, width
     * AT_MOST 480 gives min(600, 480) = 480.
     */
    private int measureDimension(int designSize, int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == 1073741824) {
            result = size;
        } else if (mode == Integer.MIN_VALUE) {
            result = Math.min(designSize, size);
        } else {
            result = designSize;
        }
        return result;
    }

    public void addSnowflakes(FallingParticle config, int countFall) {
        createSnow = true;
        for (int i = 0; i < countFall; i++) {
            // Each flake gets the template's builder and the current measured size, which is 0 by
            // 0 before onMeasure runs.
            FallingParticle snowflake = new FallingParticle(config.builder, this.measuredWidth, this.measuredHeight);
            // nextInt(255) gives an alpha from 0 to 254, so flakes differ in opacity.
            snowflake.setAlpha(new Random().nextInt(255));
            snowflakes.add(snowflake);
        }
        invalidate();
    }

    // Called by each flake when it finishes; fires the callback once all are done
    public static void onFlakeFinished() {
        // With 30 flakes, the callback fires only on the 30th call; later calls push the count
        // past the size and fire nothing until reset.
        finishedCount++;
        if (finishedCount == snowflakes.size()) {
            animEnded = true;
            AnimEndCallback animEndCallback2 = animEndCallback;
            if (animEndCallback2 != null) {
                animEndCallback2.onAnimEnd();
            }
        }
    }

    public static void stopSnowCreation(SnowView snowView) {
        snowView.stopCreatingSnow();
    }
}

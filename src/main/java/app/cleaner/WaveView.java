/*
 * Extends RippleView and reuses its ring spawning and drawing, adding two switches. maxToMin
 * reverses the ring direction for drawing only, and a loop of false stops the spawn ticker
 * straight after start. It reads and writes RippleView's running flag, its ticker runnable and its
 * radius fields.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Rings round the battery icon of the power-save screen: a RippleView whose rings can run inwards
 * (from the largest radius down to the initial one) and whose start can spawn a single ring.
 */
public class WaveView extends RippleView {

    public boolean maxToMin;
    /**
     * Loops by default, so the view behaves like a plain RippleView until setLoop(false) is
     * called.
     */
    public boolean loop = true;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxToMin(boolean maxToMin) {
        this.maxToMin = maxToMin;
        invalidate();
    }

    /**
     * Without loop, start() spawns one ring only.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void start() {
        super.start();
        if (!loop) {
            // super.start() has already run, so clearing the running flag and the queued ticker
            // leaves only what that one start did.
            running = false;
            removeCallbacks(ticker);
        }
    }

    /**
     * Stops spawning and drops every ring.
     */
    public void release() {
        removeCallbacks(ticker);
        reset();
    }

    /**
     * Rings grow from initialRadius to maxRadius; inwards, the two radii swap for the drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (!maxToMin) {
            super.onDraw(canvas);
            return;
        }
        // Swaps, draws, then swaps back, so the stored radii keep their values for later frames;
        // radii of 20 and 100 are drawn as 100 and 20.
        float from = initialRadius;
        initialRadius = maxRadius;
        maxRadius = from;
        super.onDraw(canvas);
        maxRadius = initialRadius;
        initialRadius = from;
    }
}

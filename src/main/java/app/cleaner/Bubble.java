package app.cleaner;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * One bubble placed at a random point inside its container.
 */
public class Bubble {
    public int width = 1;
    public int height = 1;
    public float x;
    public float y;
    public float maxX;
    public float maxY;
    public float radius;
    public float span;
    public Paint paint;
    public Random random;
    public int spread = 20;

    /**
     * Instantiates a new bubble.
     *
     * @param containerWidth  the container width
     * @param containerHeight the container height
     * @param bubbleSpread    the bubble spread
     * @param bubbleColor     the bubble color
     */
    public Bubble(int containerWidth, int containerHeight, int bubbleSpread, int bubbleColor) {
        // A size of 0 is kept at 1 so that random.nextInt gets a positive bound.
        if (containerWidth != 0) {
            width = containerWidth;
        }
        if (containerHeight != 0) {
            height = containerHeight;
        }
        spread = bubbleSpread;
        paint = new Paint();
        paint.setColor(bubbleColor);
        randomize();
    }

    private void randomize() {
        try {
            random = new Random();
            // nextInt needs a bound of at least 1, so spread must be 2 or more. Otherwise the
            // exception is caught and the remaining fields keep their defaults. With spread 20:
            // radius is 1 to 10 and span is 10 to 29.
            radius = random.nextInt(spread / 2) + 1;
            span = random.nextInt(spread) + 10;
            x = random.nextInt(width);
            y = random.nextInt(height);
            maxX = x + radius;
            maxY = y + span;
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    /**
     * Draw.
     *
     * @param canvas the canvas
     */
    public void draw(Canvas canvas) {
        // Always draws with radius 30, regardless of the radius field.
        canvas.drawCircle(x, y, 30, paint);
    }
}

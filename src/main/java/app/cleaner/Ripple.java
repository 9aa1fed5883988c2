/*
 * Mutable ring state that step advances and updateAlpha fades; its fields are public, so the
 * drawing code sets the start sizes and steps directly.
 */
package app.cleaner;

/**
 * State of the ring that FloatingBubbleView draws: an outer oval of half size (velocityX,
 * velocityY) with an inner oval of half size (x, y) cleared out of it. Both grow each step while
 * the ring fades.
 */
public class Ripple {
    public int x;
    public int y;
    public int velocityX;
    public int velocityY;
    public int stepX;
    public int stepY;
    public int alpha;

    public Ripple() {
    }

    /**
     * Both ovals grow by the same step, so the ring's width, velocityX - x, stays constant.
     */
    public void step() {
        velocityX += stepX;
        velocityY += stepY;
        x += stepX;
        y += stepY;
    }

    /**
     * Fades linearly from maxAlpha, when the outer oval has its start half width, to 0, when it
     * reaches maxHalfWidth (the view's half width).
     */
    public void updateAlpha(int maxAlpha, int maxHalfWidth, int startHalfWidth) {
        int range = maxHalfWidth - startHalfWidth;
        if (range <= 0) {
            alpha = 0;
            return;
        }
        // For example, maxAlpha 255, maxHalfWidth 300, start 100 and velocityX 200 give 255 * 100
        // / 200 = 127; past 300 the result is clamped to 0.
        alpha = Math.max(0, maxAlpha * (maxHalfWidth - velocityX) / range);
    }
}

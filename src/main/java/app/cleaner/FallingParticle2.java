/*
 * Moves a particle by fixed offsets each step, summing them into velocityX and velocityY and
 * dimming alpha by 4 per step.
 */
package app.cleaner;

public class FallingParticle2 {

    public int x, y, alpha, stepX, stepY, velocityX, velocityY;

    public void step() {
        x += stepX;
        y += stepY;

        velocityX += stepX;
        velocityY += stepY;

        alpha -= 4;
    }

    public void updateAlpha(int alphaInit, int velocityXLimit, int velocityXInit) {
        // Alpha falls linearly from alphaInit at velocityXInit to 0 at velocityXLimit.
        alpha = (int) (alphaInit * (1 - (velocityX - velocityXInit) / Float.valueOf(velocityXLimit - velocityXInit)));
    }
}

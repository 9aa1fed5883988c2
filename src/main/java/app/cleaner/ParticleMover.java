/*
 * Advances a particle one frame: speedX loses one each step, velocityY grows in magnitude by
 * gravity in its current direction, and rotation turns by rotationSpeed.
 */
package app.cleaner;

public class ParticleMover {
    public int x;
    public int y;

    public int rotation;
    public int gravity;
    public int speedX;
    public int velocityY;
    public int rotationSpeed;
    public int delay;
    public String text;


    public ParticleMover() {
    }

    public void step() {
        x = x + speedX;
        y = y + velocityY;

        speedX--;

        // Zero counts as upward, so a particle starting with velocityY 0 accelerates upward.
        if (velocityY > 0) {
            // 向下
            velocityY += gravity;
        } else {
            // 向上
            velocityY -= gravity;
        }
        rotation += rotationSpeed;
    }
}

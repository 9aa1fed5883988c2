/*
 * Tracks one falling text label: step moves it down by fallDecrement each call and slides x toward
 * endX by up to closeUpDecrement without overshooting, and updateAlpha derives its transparency
 * from y.
 */
package app.cleaner;

public class AppNameText {

    public final String TAG = AppNameText.class.getSimpleName();

    public String id;
    public String text;
    public int x, y, endX, textSize, alpha, fallDecrement, closeUpDecrement;
    public int offset, lift;

    public void step() {
        y += fallDecrement;
        if (x > endX) {
            // The clamp lands exactly on endX: for example, x=10, endX=7 and closeUpDecrement=5
            // gives 7, not 5.
            x = x - closeUpDecrement > endX ? x - closeUpDecrement : endX;
        } else if (x < endX) {
            x = x + closeUpDecrement < endX ? x + closeUpDecrement : endX;
        }
    }

    @Override
    public String toString() {
        return "CleanAppNameText{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", endX=" + endX +
                ", textSize=" + textSize +
                ", alpha=" + alpha +
                ", fallDecrement=" + fallDecrement +
                ", closeUpDecrement=" + closeUpDecrement +
                '}';
    }

    public void updateAlpha(int textStartY, int alphaInit, int alphaEnd) {
        int alphaChange = alphaInit - alphaEnd;
        // Float division keeps the fraction, so alpha changes linearly with y: y = textStartY
        // yields alphaInit, and y = -textStartY yields alphaEnd.
        alpha = (int) (alphaInit - alphaChange * ((textStartY - y) / Float.valueOf(textStartY * 2)));
    }
}

/*
 * Moves value toward target by at most easeStep per ease call, while elapsed grows by increment
 * each call; interpolate derives alpha linearly from elapsed.
 */
package app.cleaner;

public class TextScroller {

    public int duration;
    public int value;
    public int elapsed;
    public int target;
    public String label;
    public int easeStep;
    public int increment;
    public int alpha;

    public final String TAG = TextScroller.class.getSimpleName();

    public TextScroller() {
    }

    public void ease() {
        elapsed += increment;
        if (value > target) {
            // The clamp stops exactly on target instead of overshooting it.
            value = value - easeStep > target ? value - easeStep : target;
        } else if (value < target) {
            value = value + easeStep < target ? value + easeStep : target;
        }
    }

    public void interpolate(int startY, int startX, int endX) {
        int interpolat = startX - endX;
        // elapsed 0 gives endX and elapsed == startY gives startX. For example, startY 100, startX
        // 255, endX 0 and elapsed 50 give 127.
        alpha = (int) (startX - interpolat * ((startY - elapsed) / Float.valueOf(startY)));
    }
}

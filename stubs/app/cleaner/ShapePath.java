// Stand-in for Material's ShapePath under the name the edge treatments use: that class, where start() begins a new
// path as reset() does.
package app.cleaner;

/** The path an edge or corner is drawn into. */
public class ShapePath extends com.google.android.material.shape.ShapePath {
    public void start(float startX, float startY, float startShadowAngle, float endShadowAngle) {
        reset(startX, startY, startShadowAngle, endShadowAngle);
    }
}

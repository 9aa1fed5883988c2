/*
 * Edge treatment that replaces a shape edge with a circular arc, resetting the path before drawing
 * it.
 */
package app.cleaner;

import androidx.annotation.NonNull;

public class ArcShape extends EdgeTreatment {
    public float cornerRadius = -1;

    public ArcShape() {
    }

    @Deprecated
    public ArcShape(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void drawEdge(@NonNull ShapePath shapePath, float edgeLength, float angle, float size) {
        // 从 (0, size * angle) 起点画一段半径为 size * angle 的圆弧
        float offset = size * 2 * angle;
        shapePath.reset(0.0F, size * angle, 180.0f, 180.0f - edgeLength);
        // The oval's side is offset = 2 * size * angle, so with size 10 and angle 0.5 it spans
        // 0..10, and the arc sweeps edgeLength degrees from 180.
        shapePath.addArc(0.0F, 0.0F, offset, offset, 180.0f, edgeLength);
    }
}

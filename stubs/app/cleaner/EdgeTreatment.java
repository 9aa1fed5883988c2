// Stand-in for Material's EdgeTreatment, drawn here through drawEdge: a plain edge is a straight line along its
// length; subclasses draw other shapes into the path.
package app.cleaner;

/** Draws one edge of a shape. */
public class EdgeTreatment {
    public void drawEdge(ShapePath shapePath, float length, float center, float interpolation) {
        shapePath.lineTo(length, 0f);
    }
}

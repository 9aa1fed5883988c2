// Stand-in for Material's shape model in its older, setter style: the treatment of each of a shape's four edges
// and four corners.
package app.cleaner;

/** The edges and corners of a shape. */
public class ShapeState {
    public EdgeTreatment topEdge;

    public EdgeTreatment rightEdge;

    public EdgeTreatment bottomEdge;

    public EdgeTreatment leftEdge;

    public CornerTreatment topLeftCorner;

    public CornerTreatment topRightCorner;

    public CornerTreatment bottomRightCorner;

    public CornerTreatment bottomLeftCorner;
}

// Stand-in for Material's CornerTreatment under the name the shape model uses: that class itself.
package app.cleaner;

/** Draws one corner of a shape. */
public class CornerTreatment extends com.google.android.material.shape.CornerTreatment {
}

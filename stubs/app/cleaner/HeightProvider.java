// Stand-in for Material's CornerSize: a size worked out from the bounds of the shape it belongs to.
package app.cleaner;

import android.graphics.RectF;

/** Gives a size for given bounds. */
public interface HeightProvider {
    float computeHeight(RectF containerBounds);
}

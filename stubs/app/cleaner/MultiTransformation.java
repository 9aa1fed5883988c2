// Stand-in for Glide's MultiTransformation: a centre crop, then rounded corners.
package app.cleaner;

import android.graphics.Bitmap;

/** Two transformations in turn. */
public class MultiTransformation {
    public final CenterCrop crop;

    public final RoundedCorners corners;

    public MultiTransformation(CenterCrop crop, RoundedCorners corners) {
        this.crop = crop;
        this.corners = corners;
    }

    public Bitmap transform(Bitmap source, int width, int height) {
        return corners.transform(crop.transform(source, width, height));
    }
}

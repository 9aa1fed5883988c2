// Stand-in for Glide's MultiTransformation under its short name: a centre crop, then rounded corners.
package app.cleaner;

import android.graphics.Bitmap;

/** Two transformations in turn. */
public class o0o0o {
    public final o0oo0oOo crop;

    public final o0ooOOO corners;

    public o0o0o(o0oo0oOo crop, o0ooOOO corners) {
        this.crop = crop;
        this.corners = corners;
    }

    public Bitmap transform(Bitmap source, int width, int height) {
        return corners.transform(crop.transform(source, width, height));
    }
}

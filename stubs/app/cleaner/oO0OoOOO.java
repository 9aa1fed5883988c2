// Stand-in for Glide's BaseRequestOptions under its short name: a load's wanted size, scaling, transformation,
// animation, priority and disk-cache strategy (the stand-in keeps no disk cache).
package app.cleaner;

import android.widget.ImageView;

/** How an image is loaded. */
public class oO0OoOOO {
    public int width = -1;

    public int height = -1;

    public ImageView.ScaleType scaleType;

    public MultiTransformation transformation;

    public boolean animate = true;

    public Priority priority = Priority.NORMAL;

    public DiskCacheStrategy diskCacheStrategy;

    public oO0OoOOO O00000Oo(MultiTransformation transformation) {
        this.transformation = transformation;
        return this;
    }
}

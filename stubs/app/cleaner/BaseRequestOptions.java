// Stand-in for Glide's BaseRequestOptions: a load's wanted size, scaling, transformation,
// animation, priority and disk-cache strategy (the stand-in keeps no disk cache).
package app.cleaner;

import android.widget.ImageView;

/** How an image is loaded. */
public class BaseRequestOptions {
    public int width = -1;

    public int height = -1;

    public ImageView.ScaleType scaleType;

    public MultiTransformation transformation;

    public boolean animate = true;

    public Priority priority = Priority.NORMAL;

    /**
     * Null by default here, whereas Glide's default strategy is AUTOMATIC.
     */
    public DiskCacheStrategy diskCacheStrategy;

    public BaseRequestOptions transform(MultiTransformation transformation) {
        this.transformation = transformation;
        return this;
    }
}

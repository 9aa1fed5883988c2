// Stand-in for Glide's RequestOptions: the setters of a load's options.
package app.cleaner;

import android.widget.ImageView;

/** Sets how an image is loaded. */
public class RequestOptions extends BaseRequestOptions {
    public RequestOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    /** No fade when the image is shown. */
    public RequestOptions dontAnimate() {
        this.animate = false;
        return this;
    }

    public RequestOptions O00000oO(int height) {
        this.height = height;
        return this;
    }

    public RequestOptions O00000Oo(int width) {
        this.width = width;
        return this;
    }

    public RequestOptions fitCenter() {
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public RequestOptions centerCrop() {
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }
}

// Stand-in for the image-loading library (Glide-shaped): where a loaded image goes. Targets
// override the hooks they need.
package app.cleaner;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget<R> {

    private Request request;

    public void onStart() {
    }

    public void onLoadStarted() {
    }

    public abstract void onResourceReady(R resource, Transition<? super R> transition);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }

    public void onDestroy() {
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}

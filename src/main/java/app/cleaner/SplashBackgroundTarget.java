/*
 * Receives the bitmap that NativeSplashAd requests for a native ad's image and puts a blurred copy
 * of it behind the splash layout. Only onResourceReady does any work. The other lifecycle hooks
 * are empty, and getRequest returns null, so no request is held here.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SplashBackgroundTarget extends ImageTarget<Bitmap> {
    public final NativeSplashAd splashAd;
    public final ImageView imageView;

    public SplashBackgroundTarget(NativeSplashAd splashAd, ImageView imageView) {
        this.splashAd = splashAd;
        this.imageView = imageView;
    }


    @Override
    public void onLoadStarted() {

    }

    @Override
    public void setRequest(Request request) {

    }

    @Override
    public Request getRequest() {
        return null;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The blurred bitmap is set as the view's background rather than its image content; a
        // failed load leaves the background as it was.
        imageView.setBackground(new BitmapDrawable(ImageBlurUtil.blur(AppContext.getContext(), 0.5f, resource, 25)));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }


}

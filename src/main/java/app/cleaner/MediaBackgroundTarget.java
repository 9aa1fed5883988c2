/*
 * An image-load target that gets a bitmap, blurs it through ImageBlurUtil and sets the result as
 * the image view's background, not its image. The activity is only held, not used in the shown
 * code; the transition is ignored.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Sets the loaded bitmap, blurred, as the background of the full-page native ad's image view.
 */
public class MediaBackgroundTarget extends ImageTarget<Bitmap> {
    public final NativeRenderActivity activity;
    public final ImageView imageView;
    public final Context context;

    public MediaBackgroundTarget(NativeRenderActivity activity, ImageView imageView, Context context) {
        this.activity = activity;
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A target built without a view drops the bitmap and does no blurring.
        if (imageView != null) {
            // The blurred copy is wrapped with the context's resources, so the drawable scales for
            // the screen density.
            imageView.setBackground(new BitmapDrawable(context.getResources(), ImageBlurUtil.blur(context, 0.5f, resource, 25)));
        }
    }
}

/*
 * Main-thread handler that receives a loaded image result and applies the bitmap to its target
 * view, or a fallback drawable when no bitmap was produced.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

public class ImageLoadHandler extends Handler {
    public final ImageLoader2 loader;

    public ImageLoadHandler(ImageLoader2 imageLoader2) {
        this.loader = imageLoader2;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // message.obj must be a LoadResult, because any other object fails this cast.
        ImageLoader2.LoadResult loadResult = (ImageLoader2.LoadResult) message.obj;
        Bitmap bitmap = loadResult.bitmap;
        ImageView view = loadResult.view;
        String str = loadResult.tag;
        // Skip views that have been recycled for another image in the meantime
        if (view.getTag() == null || !view.getTag().toString().equals(str)) {
            return;
        }
        // Reached only when the view's tag still matches the result's tag.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.x_);
        }
    }
}

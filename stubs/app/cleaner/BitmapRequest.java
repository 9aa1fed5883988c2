// Stand-in for the image-loading library (Glide-shaped: with(context).asBitmap().load(source)
// ...into(target)). It decodes a local file or an app resource at once; anything else (no source,
// or a web address, as there is no network) gets a solid-colour placeholder bitmap.
package app.cleaner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class BitmapRequest {

    private static final int PLACEHOLDER_COLOR = 0xFF78909C;
    private static final int PLACEHOLDER_WIDTH = 64;
    private static final int PLACEHOLDER_HEIGHT = 36;

    private final Context context;
    private String source;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    public BitmapRequest(Context context) {
        this.context = context;
    }

    public BitmapRequest asBitmap() {
        return this;
    }

    public BitmapRequest load(String source) {
        this.source = source;
        return this;
    }

    public BitmapRequest decodeFormat(DecodeFormat format) {
        this.config = format.config;
        return this;
    }

    public BitmapRequest format(BitmapFormat format) {
        this.config = format.config;
        return this;
    }

    /**
     * Decodes on the calling thread and calls the target before returning, whereas Glide loads in
     * the background and delivers the result on the main thread.
     */
    public void into(ImageTarget<Bitmap> target) {
        target.onStart();
        target.onLoadStarted();
        Bitmap bitmap = decode();
        if (bitmap == null) {
            target.onLoadFailed(null);
        } else {
            target.onResourceReady(bitmap, null);
        }
    }

    private Bitmap decode() {
        if (TextUtils.isEmpty(source)) {
            return placeholder();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = scheme == null ? source : uri.getPath();
            return new File(path).isFile() ? BitmapFactory.decodeFile(path, options) : null;
        }
        if ("android.resource".equals(scheme) && context != null) {
            try {
                int resId = Integer.parseInt(uri.getLastPathSegment());
                return BitmapFactory.decodeResource(context.getResources(), resId, options);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return placeholder();
    }

    private Bitmap placeholder() {
        Bitmap bitmap = Bitmap.createBitmap(PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT, config);
        bitmap.eraseColor(PLACEHOLDER_COLOR);
        return bitmap;
    }
}

// Stand-in for Glide's RequestManager under its short name: loads a model (a file, a path, a resource id or a
// content Uri; there is no network) into an image view at once, through the memory cache, with the request's
// size, scaling, transformation and fade; a stopped manager holds its loads until it resumes.
package app.cleaner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Starts image loads. */
public class o0o0OOo0 {
    public final Context context;

    public final Images images;

    private final List<Load> held = new ArrayList<>();

    private boolean stopped;

    public o0o0OOo0(Context context, Images images) {
        this.context = context;
        this.images = images;
    }

    public Load load(Object model) {
        return new Load(model);
    }

    /** Resumes: runs the loads held while stopped. */
    public void resumeRequests() {
        stopped = false;
        List<Load> loads = new ArrayList<>(held);
        held.clear();
        for (Load load : loads) {
            load.run();
        }
    }

    /** Stops: new loads wait. */
    public void pauseRequests() {
        stopped = true;
    }

    /** One load, built up and then sent into a view. */
    public class Load {
        public final Object model;

        public BaseRequestOptions options = new BaseRequestOptions();

        public DrawableTransitionOptions transition;

        public ImageView view;

        Load(Object model) {
            this.model = model;
        }

        public Load apply(BaseRequestOptions options) {
            this.options = options;
            return this;
        }

        public Load transition(DrawableTransitionOptions transition) {
            this.transition = transition;
            return this;
        }

        public Load O00000Oo(NoopTarget listener) {
            return this;
        }

        public void into(ImageView view) {
            this.view = view;
            if (stopped) {
                held.add(this);
            } else {
                run();
            }
        }

        void run() {
            int width = options.width > 0 ? options.width : view.getWidth();
            int height = options.height > 0 ? options.height : view.getHeight();
            String key = model + "|" + width + "x" + height + "|" + options.transformation;
            Bitmap bitmap = images.memory.get(key);
            if (bitmap == null) {
                bitmap = decode();
                if (bitmap == null) {
                    return;
                }
                if (options.width > 0 && options.height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                if (options.transformation != null) {
                    bitmap = options.transformation.transform(bitmap, width, height);
                }
                images.memory.put(key, bitmap);
            }
            if (options.scaleType != null) {
                view.setScaleType(options.scaleType);
            }
            view.setImageBitmap(bitmap);
            if (transition != null && options.animate) {
                transition.show(view);
            }
        }

        private Bitmap decode() {
            if (model instanceof Integer) {
                return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            }
            if (model instanceof Uri) {
                try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return null;
                }
            }
            String path = model instanceof File ? ((File) model).getPath() : String.valueOf(model);
            return BitmapFactory.decodeFile(path);
        }
    }
}

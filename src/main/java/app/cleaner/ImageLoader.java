/*
 * One cached thread pool and one main-thread Handler back every entry point. execute, load, submit
 * and addListener all run a background step on the pool and post its result to the main looper;
 * they differ only in the callback type they take. Image loading uses the same pool: load(view,
 * path) records the path per view in requests and decodes off the main thread. On the main thread
 * it shows the bitmap only if the view still wants that path, and setBitmap clears a view's
 * pending path so a running load cannot overwrite it.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background runner: work runs on a thread pool and its result comes back on the main
 * thread. It also loads local images (files, video frames, app icons) into image views.
 */
public final class ImageLoader {
    /** Scheme of an app icon: {@code package:<package name>}. */
    public static final String PACKAGE_SCHEME = "package:";

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile ImageLoader instance;

    /**
     * Bound to the main looper, so everything posted through it runs on the UI thread, whichever
     * thread posts.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The path last asked for per view, so a late result never lands on a reused view. */
    public static final Map<ImageView, String> requests = new WeakHashMap<>();

    /**
     * Idle threads are reused, and new ones are created on demand without an upper bound.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Plain hand-off to the pool with nothing posted back; addTask makes the same call.
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Runs on the main thread, after what is already queued there. */
    public void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public <T> void execute(Base<T> task) {
        execute(Process.THREAD_PRIORITY_DEFAULT, task);
    }

    /** The background part runs with the given thread priority (for example 10, background). */
    public <T> void execute(int priority, Base<T> task) {
        // The pool thread's priority is saved and restored in finally, so a reused thread does not
        // keep the priority of an earlier task.
        executor.execute(() -> {
            int previous = Process.getThreadPriority(Process.myTid());
            Process.setThreadPriority(priority);
            try {
                T result = task.doInBackground();
                // onPostExecute is posted only after doInBackground has returned, so the two
                // halves never run at the same time.
                MAIN.post(() -> task.onPostExecute(result));
            } finally {
                Process.setThreadPriority(previous);
            }
        });
    }

    /**
     * Same as execute with the same arguments.
     */
    public <T> void load(Base<T> task) {
        execute(task);
    }

    public <T> void load(int priority, Base<T> task) {
        execute(priority, task);
    }

    /**
     * The same two-step path for BackgroundTasks.Task, without the priority change.
     */
    public <T> void submit(BackgroundTasks.Task<T> task) {
        executor.execute(() -> {
            T result = task.runInBackground();
            MAIN.post(() -> task.onResult(result));
        });
    }

    /**
     * getValue runs on the pool, and setValue receives its value on the main thread.
     */
    public void addListener(TaskRunner.Base task) {
        executor.execute(() -> {
            Object value = task.getValue();
            MAIN.post(() -> task.setValue(value));
        });
    }

    /**
     * Removing the pending path first means a load still running for this view finds no match and
     * drops its result.
     */
    public static void setBitmap(ImageView view, Bitmap bitmap) {
        synchronized (requests) {
            requests.remove(view);
        }
        view.setImageBitmap(bitmap);
    }

    /**
     * Loads an image file, a video's first frame or an app icon ({@code package:<name>}) in the
     * background and shows it in the view, unless the view was given another image meanwhile.
     */
    public static void load(ImageView view, String path) {
        Context context = view.getContext().getApplicationContext();
        // The decode target is the view's current width but never below 256 pixels; a view not yet
        // laid out has width 0 and gets 256.
        int size = Math.max(view.getWidth(), 256);
        synchronized (requests) {
            // The latest path wins: a second call for the same view replaces the first, whose
            // result is then dropped when it arrives. A null path also replaces the entry,
            // cancelling an earlier load and showing nothing.
            requests.put(view, path);
        }
        getInstance().execute(() -> {
            // Runs on the pool with the application context, so the decode holds no reference to
            // the view's own context.
            Bitmap bitmap = decode(context, path, size);
            MAIN.post(() -> {
                synchronized (requests) {
                    if (path == null || !path.equals(requests.get(view))) {
                        return;
                    }
                    // The entry is cleared before the image is shown; a null bitmap leaves the
                    // view's current image in place.
                    requests.remove(view);
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    @SuppressWarnings("deprecation")
    public static Bitmap decode(Context context, String path, int size) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(PACKAGE_SCHEME)) {
            try {
                // The text after the prefix is the package name; an unknown package gives null.
                return toBitmap(context.getPackageManager().getApplicationIcon(path.substring(PACKAGE_SCHEME.length())));
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode reads just the header. outWidth and outHeight stay at 0 or below
        // for anything BitmapFactory cannot read, such as a video, which then falls through to the
        // thumbnail.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles inSampleSize while the longer side divided by twice the current factor still
            // reaches size. For 4000 px and size 256: 2000, 1000 and 500 pass, 250 fails, so the
            // factor is 8 and the decode is 500 px wide.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            return BitmapFactory.decodeFile(path, options);
        }
        // MINI_KIND asks for the small thumbnail; a file that is neither an image nor a readable
        // video yields null.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // Returns the drawable's own bitmap, not a copy, so the bitmap is shared with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without an intrinsic size reports 0 or less and is drawn at 96 by 96.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 96;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 96;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A new RequestManager on each call; it holds only the context.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /**
     * Image requests of one context.
     */
    public static final class RequestManager {
        public final Context context;

        public RequestManager(Context context) {
            this.context = context;
        }

        public BitmapRequest asBitmap() {
            return new BitmapRequest(context);
        }

        /**
         * Only the path is passed on: the image is later decoded with the view's application
         * context, not this manager's.
         */
        public ImageRequest load(String path) {
            return new ImageRequest(path);
        }
    }

    /**
     * An image (file, video or {@code package:} icon) waiting for its view.
     */
    public static final class ImageRequest {
        public final String path;

        public ImageRequest(String path) {
            this.path = path;
        }

        public void into(ImageView view) {
            ImageLoader.load(view, path);
        }
    }

    /**
     * Work in two halves: the first half runs in the background, the second gets its result on the
     * main thread. A subclass overrides one method of each half; the names differ between the
     * subclasses, so each default hands on to the next name.
     */
    public abstract static class Base<T> {

        /**
         * The defaults form a chain: doInBackground calls load, then loadIcon, then loadRubbish,
         * which returns null. Overriding any link supplies the result and cuts off the links after
         * it. The main-thread side chains onPostExecute, onSuccess, onLoaded, onIconLoaded and
         * updateUi in the same way.
         */
        public T doInBackground() {
            return load();
        }

        public T load() {
            return loadIcon();
        }

        public T loadIcon() {
            return loadRubbish();
        }

        /**
         * End of the chain: with no link overridden the result is null, and the main-thread half
         * still runs with null.
         */
        public T loadRubbish() {
            return null;
        }

        public void onPostExecute(T result) {
            onSuccess(result);
        }

        public void onSuccess(T result) {
            onLoaded(result);
        }

        public void onLoaded(T result) {
            onIconLoaded(result);
        }

        public void onIconLoaded(T result) {
            updateUi(result);
        }

        /**
         * End of the main-thread chain; it does nothing unless overridden.
         */
        public void updateUi(T result) {
        }
    }

    /**
     * Background work whose data comes from provideData and whose result goes to onResult.
     */
    public abstract static class Callback extends Base<Object> {

        /**
         * The default supplies null.
         */
        public Object provideData() {
            return null;
        }

        public void onResult(Object result) {
        }

        /**
         * Overrides both ends of the Base chain, so provideData alone supplies the value and
         * onResult alone receives it; overriding load or updateUi in a Callback has no effect.
         */
        @Override
        public Object doInBackground() {
            return provideData();
        }

        @Override
        public void onPostExecute(Object result) {
            onResult(result);
        }
    }
}

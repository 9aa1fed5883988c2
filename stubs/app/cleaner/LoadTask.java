// Stand-in for AndroidX Print's bitmap-loading task (an anonymous AsyncTask there). AndroidX Print is served
// (androidx.print:print), but has no class of this name for the code here to call, so this stands in: a load of the
// image to print, with the handler that a cancelled print job tells first.
package app.cleaner;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CancellationSignal;

/** Loads the bitmap to print in the background. */
public abstract class LoadTask extends AsyncTask<Uri, Boolean, Bitmap> {
    public final CancellationSignal.OnCancelListener cancelHandler;

    public LoadTask(CancellationSignal.OnCancelListener cancelHandler) {
        this.cancelHandler = cancelHandler;
    }
}

/*
 * Receives a font once it has loaded and may rebuild it with a weight and italic setting. It then
 * passes the font, with a weak reference to the target view, to the applier.
 */
package app.cleaner;

import android.graphics.Typeface;
import android.os.Build;

import java.lang.ref.WeakReference;
import androidx.core.content.res.ResourcesCompat;

public class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final TypefaceApplier applier;
    public final int flags;
    /**
     * Held weakly, so a pending font load does not by itself keep the view reachable.
     */
    public final WeakReference reference;
    public final int style;

    public FontLoadCallback(TypefaceApplier applier, int style, int flags, WeakReference textViewWeak) {
        this.applier = applier;
        this.style = style;
        this.flags = flags;
        this.reference = textViewWeak;
    }

    @Override // androidx.core.content.res.ResourcesCompat.FontCallback
    public void onFontRetrieved(@NonNull Typeface typeface) {
        Typeface finalTypeface;
        int i;
        // On API 28 and above with style not -1, style becomes the weight and bit value 2 of flags
        // selects italic; for example style 700 with flags 2 gives a bold italic face. Otherwise
        // the loaded font is passed on unchanged.
        if (Build.VERSION.SDK_INT >= 28 && (i = this.style) != -1) {
            finalTypeface = Typeface.create(typeface, i, (this.flags & 2) != 0);
        } else {
            finalTypeface = typeface;
        }
        this.applier.onTypefaceLoaded(this.reference, finalTypeface);
    }

    @Override // androidx.core.content.res.ResourcesCompat.FontCallback
    public void onFontRetrievalFailed(int reason) {
    }
}

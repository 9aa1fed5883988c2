// Stand-in for AppCompat's AppCompatTextHelper (package-private there): puts a font that was loaded in the
// background onto its text view in the text's style, posted to the view's thread once the view is on a window.
package app.cleaner;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

/** Applies a text view's loaded font. */
public class TypefaceApplier {
    public final int style;

    public TypefaceApplier(int style) {
        this.style = style;
    }

    public void onTypefaceLoaded(WeakReference reference, Typeface typeface) {
        TextView view = (TextView) reference.get();
        if (view == null) {
            return;
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            view.post(new TypefaceRunnable(this, view, typeface, style));
        } else {
            view.setTypeface(typeface, style);
        }
    }
}

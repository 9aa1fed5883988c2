/*
 * Holds a TextView, a typeface and a style, and applies that typeface and style to the view only
 * when run() is called.
 */
package app.cleaner;

import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceRunnable implements Runnable {
    public final TypefaceApplier applier;
    public final Typeface typeface;
    public final int style;
    public final TextView view;

    public TypefaceRunnable(TypefaceApplier outer, TextView textView, Typeface typeface, int style) {
        this.applier = outer;
        this.view = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Runs on whichever thread calls run(), and TextView changes belong on the UI thread.
        this.view.setTypeface(this.typeface, this.style);
    }
}

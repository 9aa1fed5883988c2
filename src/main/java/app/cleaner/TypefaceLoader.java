/*
 * Holds only the callback interface that receives a typeface once loading is done.
 */
package app.cleaner;

import android.graphics.Typeface;

/**
 * Typeface loading: the callback receives the typeface once it is ready.
 */
public final class TypefaceLoader {

    public interface TypefaceCallback {
        void onTypefaceReady(Typeface typeface);
    }
}

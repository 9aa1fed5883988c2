/*
 * Single-method interface for anything that accepts a loaded typeface.
 */
package app.cleaner;

import android.graphics.Typeface;

/**
 * Receiver of a loaded typeface.
 */
public interface TypefaceTarget {

    void setTypeface(Typeface typeface);
}

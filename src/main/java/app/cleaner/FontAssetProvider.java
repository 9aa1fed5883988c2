/*
 * Default font lookup whose two methods return null for every input.
 */
package app.cleaner;

import android.graphics.Typeface;

public class FontAssetProvider {
    public Typeface getTypeface(String fontFamily) {
        return null;
    }

    public String getFontPath(String fontName) {
        return null;
    }
}

/*
 * Describes one tab for BottomBar, which draws the tab from these public fields.
 */
package app.cleaner;

import android.graphics.Bitmap;

/**
 * One bottom tab: its name, its look (icon-font text or a pair of bitmaps), its colors and the
 * card class shown for it.
 *
 * @param <Color> color type: an int color or a "#rrggbb" string
 */
public class CardType<Color> {

    public enum Type {
        ICON, BITMAP
    }

    public String name;
    public Type type;
    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    public String iconFont;
    public String iconText;
    public String selectedIconText;
    /**
     * The normal and selected colors share the type parameter, so an int-colored tab is a
     * CardType<Integer> and a string-colored tab is a CardType<String>.
     */
    public Color normalColor;
    public Color selectedColor;
    public Class<? extends CardView> fragmentClass;

    public CardType(String name, Bitmap normalBitmap, Bitmap selectedBitmap, Color normalColor, Color selectedColor) {
        this.name = name;
        this.normalBitmap = normalBitmap;
        this.selectedBitmap = selectedBitmap;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        // This constructor always makes a bitmap tab; the icon fields and fragmentClass stay null
        // until they are set directly.
        this.type = Type.BITMAP;
    }
}

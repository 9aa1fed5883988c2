// Stand-in for Material's CalendarItemStyle (package-private there): the fill, text and stroke colours and the
// stroke width of one kind of day or year cell, read from the style that a calendar style names.
package app.cleaner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** The look of one kind of calendar cell. */
public final class ItemStyle {
    public final ColorStateList fillColor;

    public final ColorStateList textColor;

    public final ColorStateList strokeColor;

    public final int strokeWidth;

    private ItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth) {
        this.fillColor = fillColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public static ItemStyle create(Context context, int itemStyleResId) {
        if (itemStyleResId == 0) {
            throw new IllegalArgumentException("Cannot create an item style from a style id of 0");
        }
        // Material's CalendarItemStyle also reads the cell insets and shape appearance from this
        // style; this stub keeps only the colours and stroke width.
        TypedArray a = context.obtainStyledAttributes(itemStyleResId, R.styleable.MaterialCalendarItem);
        ItemStyle style = new ItemStyle(
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor),
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor),
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor),
                a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0));
        a.recycle();
        return style;
    }
}

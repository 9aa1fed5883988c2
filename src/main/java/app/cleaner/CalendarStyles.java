/*
 * Reads the date picker's day, year and range-fill styling from the current theme once, at
 * construction, and exposes it as final fields. The constructor resolves the theme's
 * materialCalendarStyle, looks up each style resource in it, wraps each one in an ItemStyle and
 * builds a Paint for the selected-range fill. Callers then read the fields directly, and nothing
 * changes after construction.
 */
package app.cleaner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class CalendarStyles {
    @NonNull
    public final ItemStyle dayInvalidStyle;
    @NonNull
    public final ItemStyle daySelectedStyle;
    @NonNull
    public final ItemStyle dayStyle;
    @NonNull
    public final ItemStyle dayTodayStyle;
    /**
     * Set only from the default color of the theme's range fill color list, so any state-specific
     * colors in that list are not used.
     */
    @NonNull
    public final Paint rangeFillPaint;
    @NonNull
    public final ItemStyle yearSelectedStyle;
    @NonNull
    public final ItemStyle yearStyle;
    @NonNull
    public final ItemStyle yearTodayStyle;

    public CalendarStyles(@NonNull Context context) {
        // resolveOrThrow throws when the theme does not define materialCalendarStyle, so a Context
        // without a Material theme fails here with no fallback styling.
        TypedArray attributes = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
        // A missing style attribute gives resource id 0, which goes to ItemStyle.create unchanged;
        // the same holds for each style read below.
        this.dayStyle = ItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.dayInvalidStyle = ItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.daySelectedStyle = ItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.dayTodayStyle = ItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList rangeFillColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.yearStyle = ItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.yearSelectedStyle = ItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.yearTodayStyle = ItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        this.rangeFillPaint = new Paint();
        this.rangeFillPaint.setColor(rangeFillColor.getDefaultColor());
        // Recycling must come last, because every read from the array, including the range fill
        // color list, has to finish before the array goes back to the pool.
        attributes.recycle();
    }
}

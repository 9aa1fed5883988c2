// Stand-in for Material's CalendarConstraints, whose bounds check is package-private there: the first and last
// moment a date picker allows, and the validator that says which days in between may be picked.
package app.cleaner;

import com.google.android.material.datepicker.CalendarConstraints;

/** The range and the rule of the dates a picker accepts. */
public class DateConstraints {
    public final long start;

    public final long end;

    public final CalendarConstraints.DateValidator validator;

    public DateConstraints(long start, long end, CalendarConstraints.DateValidator validator) {
        this.start = start;
        this.end = end;
        this.validator = validator;
    }

    public CalendarConstraints.DateValidator getDateValidator() {
        return validator;
    }

    /**
     * Bounds are exact moments here; Material widens them to whole months.
     */
    public boolean isWithinBounds(long time) {
        return start <= time && time <= end;
    }
}

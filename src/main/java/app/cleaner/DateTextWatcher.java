/*
 * Parses the text typed into a TextInputLayout on each edit and reports the outcome to subclasses
 * through onDateChanged. Each change first cancels any delayed error, clears the shown error and
 * reports null. A parsed date that passes both the constraint's date validator and its bounds is
 * then reported as epoch milliseconds. An unparsable or rejected date only schedules an error
 * runnable on the layout one second later.
 */
package app.cleaner;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public abstract class DateTextWatcher extends SimpleTextWatcher {
    /**
     * Each edit removes the runnables posted for the previous text, so an error appears only after
     * the text has stayed unchanged for this many milliseconds.
     */
    public static final int DELAY_MILLIS = 1000;
    public final DateFormat format;
    @NonNull
    public final TextInputLayout layout;
    public final String outOfRangeMessage;
    public final DateConstraints validator;
    public final Runnable outOfRangeRunnable;
    public Runnable pendingRunnable;
    
    public DateTextWatcher(
            final String inputTextLayoutErrorText, final DateFormat format,
            @NonNull final TextInputLayout textInputLayout, final DateConstraints calendarConstraints) {
        super();
        
        this.format = format;
        this.layout = textInputLayout;
        this.validator = calendarConstraints;
        this.outOfRangeMessage = textInputLayout.getContext().getString(R.string.mtrl_picker_out_of_range);
        // Built once and reused for every parse failure, so the next edit can remove this same
        // instance from the layout's queue; it carries the caller's error text, not
        // outOfRangeMessage.
        this.outOfRangeRunnable = new ErrorTextRunnable(this, inputTextLayoutErrorText);
    }

    public static TextInputLayout getLayout(DateTextWatcher watcher) {
        return watcher.layout;
    }

    public static DateFormat getFormat(DateTextWatcher watcher) {
        return watcher.format;
    }

    public static String getOutOfRangeMessage(DateTextWatcher watcher) {
        return watcher.outOfRangeMessage;
    }


    public void clearPending() {
    }
    

    public void postDelayedRunnable(View view, Runnable runnable) {
        view.postDelayed(runnable, (long) DELAY_MILLIS);
    }

    
    @Override 
    public void onTextChanged(@NonNull CharSequence charSequence, int start, int before, int count) {
        // Both removals come first so that a runnable posted for earlier text cannot show an error
        // for text that has since changed. For example, an unparsable partial entry posts the
        // error runnable, and another keystroke within a second removes it before it runs.
        this.layout.removeCallbacks(this.outOfRangeRunnable);
        this.layout.removeCallbacks(this.pendingRunnable);
        this.layout.setError(null);
        // Listeners receive null on every edit, including one that empties the field, before any
        // valid date is reported, so they never keep a date the text no longer shows.
        onDateChanged((Long) null);
        if (!TextUtils.isEmpty(charSequence)) {
            try {
                Date date = this.format.parse(charSequence.toString());
                this.layout.setError(null);
                long time = date.getTime();
                // Both checks must pass; a date the validator accepts but that lies outside the
                // bounds, or the reverse, takes the delayed range path.
                if (this.validator.getDateValidator().isValid(time) && this.validator.isWithinBounds(time)) {
                    onDateChanged(Long.valueOf(date.getTime()));
                    return;
                }
                // A new runnable is built for each rejected date and kept in pendingRunnable so
                // that the next edit can remove it; the runnable receives the parsed time.
                this.pendingRunnable = createRangeRunnable(time);
                postDelayedRunnable(this.layout, this.pendingRunnable);
            } catch (ParseException e) {
                postDelayedRunnable(this.layout, this.outOfRangeRunnable);
            }
        }
    }

    private Runnable createRangeRunnable(long time) {
        return new OutOfRangeRunnable(this, time);
    }
    
    public abstract void onDateChanged(@Nullable Long date);
}

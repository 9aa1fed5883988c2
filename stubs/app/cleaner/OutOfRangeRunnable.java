// Stand-in for the delayed action of Material's date text watcher (a lambda there) that marks a date outside the
// allowed range: it shows the out-of-range message with that date, in the watcher's format.
package app.cleaner;

import java.util.Date;

/** Shows a date field's out-of-range error. */
public class OutOfRangeRunnable implements Runnable {
    public final DateTextWatcher watcher;

    public final long time;

    public OutOfRangeRunnable(DateTextWatcher watcher, long time) {
        this.watcher = watcher;
        this.time = time;
    }

    @Override
    public void run() {
        String date = DateTextWatcher.getFormat(watcher).format(new Date(time));
        DateTextWatcher.getLayout(watcher).setError(String.format(DateTextWatcher.getOutOfRangeMessage(watcher), date));
    }
}

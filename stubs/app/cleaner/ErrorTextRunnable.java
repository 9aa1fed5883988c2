// Stand-in for the delayed action of Material's date text watcher (a lambda there) that marks text which is not a
// date: it shows the watcher's error text on its input layout.
package app.cleaner;

/** Shows a date field's format error. */
public class ErrorTextRunnable implements Runnable {
    public final DateTextWatcher watcher;

    public final String errorText;

    public ErrorTextRunnable(DateTextWatcher watcher, String errorText) {
        this.watcher = watcher;
        this.errorText = errorText;
    }

    @Override
    public void run() {
        DateTextWatcher.getLayout(watcher).setError(errorText);
    }
}

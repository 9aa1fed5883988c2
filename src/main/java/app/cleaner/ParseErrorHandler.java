/*
 * Logs parse failures as warnings and turns any other failure into an IllegalStateException thrown
 * from the listener.
 */
package app.cleaner;

public class ParseErrorHandler implements ResultListener<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        if (ErrorUtils.isParseError(throwable)) {
            Logger.warning("Unable to load composition.", throwable);
            return;
        }

        throw new IllegalStateException("Unable to parse composition", throwable);
    }
}

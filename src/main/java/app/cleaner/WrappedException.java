package app.cleaner;

/**
 * Unchecked wrapper around another throwable.
 */
public class WrappedException extends RuntimeException {
    /**
     * Carries a checked throwable through unchecked code paths, keeping it as the cause.
     */
    public WrappedException(Throwable cause) {
        super(cause);
    }
}

/*
 * Holds the Callback interface, whose prepare() comes before perform().
 */
package app.cleaner;

/** Host of a two-step callback. */
public class CallbackHost {
    /** Prepared first, then performed. */
    public interface Callback {
        void prepare();

        void perform();
    }
}

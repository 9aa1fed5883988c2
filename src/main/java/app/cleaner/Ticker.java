/*
 * Holds only Listener, whose onTick reports each step of a count and onComplete its end.
 */
package app.cleaner;

/**
 * Ticks of a running count.
 */
public final class Ticker {

    public interface Listener {
        void onTick();

        void onComplete();
    }
}

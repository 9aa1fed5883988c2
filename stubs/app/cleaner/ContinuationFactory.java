// Stand-in for the holder that Bolts' continueWhile loop reads its next round's continuation from.
package app.cleaner;

/** Gives the continuation of the next round. */
public interface ContinuationFactory {
    Object create();
}

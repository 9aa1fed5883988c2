// Stand-in for Bolts' Continuation (Bolts is not served here): what runs when a task is done, given that task, and
// gives the next result.
package app.cleaner;

/** Runs after a task. */
public interface Continuation<T, R> {
    /**
     * Bolts names this method then.
     */
    R continueWith(Task<T> task) throws Exception;
}

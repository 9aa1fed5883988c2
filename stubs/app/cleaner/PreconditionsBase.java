// Stand-in for the part of Kotlin's precondition functions file that the facade class extends: it adds nothing.
package app.cleaner;

/** Base of the precondition functions. */
public class PreconditionsBase {
}

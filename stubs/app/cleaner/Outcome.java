// Stand-in for Kotlin's Result as Java code reaches it (its box-impl name is not a Java name): the outcome of a
// computation, its value or its failure, boxed.
package app.cleaner;

/** A boxed outcome. */
public final class Outcome {
    public final Object value;

    private Outcome(Object value) {
        this.value = value;
    }

    public static Outcome box_impl(Object value) {
        return new Outcome(value);
    }
}

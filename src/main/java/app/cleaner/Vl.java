package app.cleaner;

/** Kotlin's captured-variable boxes. */
public final class Vl {
    private Vl() {
    }

    /** A box for an object that a lambda writes to. */
    public static final class O0000OOo<T> {
        public T element;
    }
}

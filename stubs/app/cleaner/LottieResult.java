// Stand-in for Lottie's LottieResult: the outcome of a load, either its value or the error that stopped it.
package app.cleaner;

/** A value or the error instead of it. */
public final class LottieResult<V> {
    public final V value;

    public final Throwable exception;

    public LottieResult(V value) {
        this.value = value;
        this.exception = null;
    }

    public LottieResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }

    public V getValue() {
        return value;
    }
}

// Stand-in for Lottie's LottieListener: told the result of a load, a composition or an error.
package app.cleaner;

/** Receives a load's result. */
public interface ResultListener<T> {
    void accept(T result);
}

// Stand-in for the image-loading library (Glide-shaped): the transition that brings an image in at once.
package app.cleaner;

public final class EmptyTransition<R> implements Transition<R> {
    private static final EmptyTransition<?> INSTANCE = new EmptyTransition<>();

    private EmptyTransition() {
    }

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> get() {
        return (Transition<R>) INSTANCE;
    }
}

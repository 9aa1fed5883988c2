/*
 * Handles a load failure in two steps. It first shows the view's fallback image if one is set,
 * then forwards the error to the view's failure listener or to the default listener.
 */
package app.cleaner;

public class ImageErrorHandler implements ResultListener<Throwable> {

    public final BottomLottieView view;

    public ImageErrorHandler(BottomLottieView view) {
        this.view = view;
    }

    @Override
    public void accept(Throwable throwable) {
        // Zero means no fallback resource, so the current image is left as it is.
        if (BottomLottieView.getFallbackResource(view) != 0) {
            view.setImageResource(BottomLottieView.getFallbackResource(view));
        }

        ResultListener<Throwable> listener = BottomLottieView.getFailureListener(view);

        // Without this fallback, a view with no listener would throw NullPointerException on the
        // call below.
        if (listener == null) {
            listener = BottomLottieView.getDefaultFailureListener();
        }

        listener.accept(throwable);
    }

}

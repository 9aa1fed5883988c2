/*
 * Hands each successfully loaded composition straight to the view it was created for.
 */
package app.cleaner;

public class CompositionSetter implements ResultListener<LottieComposition> {
    /**
     * Held strongly for as long as this listener lives.
     */
    public final BottomLottieView view;

    public CompositionSetter(BottomLottieView view) {
        this.view = view;
    }

    @Override
    public void accept(LottieComposition composition) {
        this.view.setComposition(composition);
    }
}

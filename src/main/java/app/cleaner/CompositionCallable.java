/*
 * Loads a composition from a raw resource as a background Callable. It chooses the two-argument
 * factory call or the null-key call depending on whether the view uses the default cache.
 */
package app.cleaner;

import java.util.concurrent.Callable;

public class CompositionCallable implements Callable<LottieResult<LottieComposition>> {
    public final BottomLottieView task;
    /**
     * Passed as the second argument to both fromRawRes calls.
     */
    public final int renderMode;

    public CompositionCallable(BottomLottieView task, int renderMode) {
        this.task = task;
        this.renderMode = renderMode;
    }

    @Override
    public LottieResult<LottieComposition> call() {
        return BottomLottieView.useDefaultCache(this.task)
                ? CompositionFactory.fromRawRes(this.task.getContext(), this.renderMode)
                : CompositionFactory.fromRawRes(
                this.task.getContext(),
                this.renderMode,
                null
        );
    }
}

/*
 * Loads a composition from an asset as a background Callable. It picks the single-key factory call
 * when the view uses the default cache, and the three-argument call otherwise.
 */
package app.cleaner;

import java.util.concurrent.Callable;

public class AssetCompositionCallable implements Callable<LottieResult<LottieComposition>> {
    public final BottomLottieView view;
    public final String cacheKey;

    public AssetCompositionCallable(BottomLottieView view, String cacheKey) {
        this.view = view;
        this.cacheKey = cacheKey;
    }

    @Override
    public LottieResult<LottieComposition> call() {
        // In the non-default branch the third argument is always null.
        return BottomLottieView.useDefaultCache(view)
                ? CompositionFactory.fromAsset(view.getContext(), cacheKey)
                : CompositionFactory.fromAsset(view.getContext(), cacheKey, null);
    }
}

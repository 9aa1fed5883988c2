/*
 * Runs CompositionFactory.fromAsset with the stored context, rawName and cache key as a background
 * Callable.
 */
package app.cleaner;

import android.content.Context;

import java.util.concurrent.Callable;

public class RawResourceCallable implements Callable<LottieResult<LottieComposition>> {

    public final Context context;
    public final String rawName;
    public final String cacheKey;

    public RawResourceCallable(Context context, String rawName, String cacheKey) {
        this.context = context;
        this.rawName = rawName;
        this.cacheKey = cacheKey;
    }

    @Override
    public LottieResult<LottieComposition> call() {

        // rawName is passed as the asset-name argument of fromAsset.
        return CompositionFactory.fromAsset(context, rawName, cacheKey);
    }
}

/*
 * Loads a composition by asset name through the global cache. When that yields a value under a
 * non-null key, it also records the value in the LottieCacheStore singleton.
 */
package app.cleaner;

import android.content.Context;

import java.util.concurrent.Callable;

public class CompositionLoader implements Callable<LottieResult<LottieComposition>> {

    public final Context context;
    public final String assetName;
    public final String cacheKey;

    public CompositionLoader(Context context, String assetName, String cacheKey) {
        this.context = context;
        this.assetName = assetName;
        this.cacheKey = cacheKey;
    }

    @Override
    public LottieResult<LottieComposition> call() {
        LottieResult<LottieComposition> result = LottieGlobals
                .getCache(context).load(assetName, cacheKey);

        // Both checks are needed: a null key has nothing to store under, and a failed load yields
        // no value.
        if (cacheKey != null && result.getValue() != null) {

            LottieCacheStore.getInstance()
                    .put(cacheKey, result.getValue());

        }

        // The result is returned unchanged whether or not it was stored.
        return result;
    }
}

/*
 * Wraps parsing of an already built JSON object into a composition as a Callable, passing the
 * cache key through unchanged.
 */
package app.cleaner;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class JsonCompositionCallable implements Callable<LottieResult<LottieComposition>> {

    public final JSONObject json;
    public final String cacheKey;

    public JsonCompositionCallable(JSONObject json, String cacheKey) {
        this.json = json;
        this.cacheKey = cacheKey;
    }

    @Override
    public LottieResult<LottieComposition> call() {
        return CompositionFactory.fromJson(this.json, this.cacheKey);
    }
}

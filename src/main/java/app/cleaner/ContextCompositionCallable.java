/*
 * Loads a composition from a raw resource. It prefers a weakly held context and falls back to a
 * strongly held one when the weak referent has been collected.
 */
package app.cleaner;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class ContextCompositionCallable implements Callable<LottieResult<LottieComposition>> {
    /**
     * Raw WeakReference; its referent is cast to Context in call.
     */
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int resId;
    public final String cacheKey;

    public ContextCompositionCallable(WeakReference contextRef, Context fallbackContext, int resId, String cacheKey) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.resId = resId;
        this.cacheKey = cacheKey;
    }

    @Override
    public LottieResult<LottieComposition> call() {

        // A cleared reference returns null, so the fallback keeps the load from running without a
        // context.
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            context = this.fallbackContext;
        }

        // The cache key is passed through as given, including null.
        return CompositionFactory.fromRawRes(context, resId, cacheKey);
    }

}

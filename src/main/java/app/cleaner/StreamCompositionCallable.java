/*
 * Wraps parsing a composition from an input stream as a Callable. The stream is only handed to
 * fromStream when call runs, so it must still be usable then.
 */
package app.cleaner;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamCompositionCallable implements Callable<LottieResult<LottieComposition>> {

    public final InputStream stream;
    public final String cacheKey;

    public StreamCompositionCallable(InputStream stream, String cacheKey) {
        this.stream = stream;
        this.cacheKey = cacheKey;
    }

    @Override
    public LottieResult<LottieComposition> call() {
        return CompositionFactory.fromStream(this.stream, this.cacheKey);
    }
}

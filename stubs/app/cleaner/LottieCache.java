// Stand-in for Lottie's NetworkFetcher: loads the animation at a URL from its file on disk, fetching it into that
// file first when it is not there.
package app.cleaner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Loads animations by URL, through the disk cache. */
public class LottieCache {
    public final LottieFetcher fetcher;

    public final CacheFactory factory;

    public LottieCache(LottieFetcher fetcher, CacheFactory factory) {
        this.fetcher = fetcher;
        this.factory = factory;
    }

    public LottieResult<LottieComposition> load(String url, String cacheKey) {
        File file = fetcher.fileFor(cacheKey != null ? cacheKey : url);
        try {
            if (!file.isFile()) {
                // Lottie picks zip or JSON by content type; this stub passes every file to
                // fromStream.
                fetcher.save(file, factory.fetch(url));
            }
            return CompositionFactory.fromStream(new FileInputStream(file), cacheKey);
        } catch (IOException e) {
            return new LottieResult<>(e);
        }
    }
}

// Stand-in for Lottie's LottieNetworkFetcher: opens the animation at a URL.
package app.cleaner;

import java.io.IOException;
import java.io.InputStream;

/** Fetches animations by URL. */
public interface CacheFactory {
    /**
     * This gives the bare stream; Lottie's fetchSync returns a fetch result instead.
     */
    InputStream fetch(String url) throws IOException;
}

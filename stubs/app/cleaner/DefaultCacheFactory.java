// Stand-in for Lottie's DefaultLottieNetworkFetcher: opens the URL with the platform's URL connection.
package app.cleaner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Fetches animations over the URL's own protocol. */
public class DefaultCacheFactory implements CacheFactory {
    @Override
    public InputStream fetch(String url) throws IOException {
        // This returns the raw stream of any URL the platform opens; Lottie's fetcher makes an
        // HTTP GET and wraps the connection in a fetch result.
        return new URL(url).openStream();
    }
}

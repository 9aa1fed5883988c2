// Stand-in for the provider that Lottie's LottieConfig.Builder wraps around the app's own (an anonymous class
// there): the app's folder, which must be a folder.
package app.cleaner;

import java.io.File;

/** The app's cache folder, checked. */
public class FallbackCacheProvider implements FallbackProvider {
    public final CacheConfig.Builder builder;

    public final FallbackProvider provider;

    public FallbackCacheProvider(CacheConfig.Builder builder, FallbackProvider provider) {
        this.builder = builder;
        this.provider = provider;
    }

    @Override
    public File getDirectory() {
        File directory = provider.getDirectory();
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("cache file must be a directory");
        }
        return directory;
    }
}

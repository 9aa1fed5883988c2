// Stand-in for the provider that Lottie's LottieConfig.Builder makes from a cache folder (an anonymous class there).
package app.cleaner;

import java.io.File;

/** A fixed cache folder. */
public class FileCacheProvider implements FallbackProvider {
    public final CacheConfig.Builder builder;

    public final File directory;

    public FileCacheProvider(CacheConfig.Builder builder, File directory) {
        this.builder = builder;
        this.directory = directory;
    }

    @Override
    public File getDirectory() {
        return directory;
    }
}

// Stand-in for Lottie's LottieNetworkCacheProvider: the folder where fetched animations are kept.
package app.cleaner;

import java.io.File;

/** Gives the cache folder. */
public interface CacheDirProvider {
    File getDirectory();
}

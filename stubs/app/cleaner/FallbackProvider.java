// Stand-in for the cache-folder type of Lottie's LottieConfig: a cache folder provider the app sets.
package app.cleaner;

/** The app's cache folder provider. */
public interface FallbackProvider extends CacheDirProvider {
}

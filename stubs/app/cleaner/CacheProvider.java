// Stand-in for the fetcher type of Lottie's LottieConfig: a URL fetcher the app sets.
package app.cleaner;

/** The app's animation fetcher. */
public interface CacheProvider extends CacheFactory {
}

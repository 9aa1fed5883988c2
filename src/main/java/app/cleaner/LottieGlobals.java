/*
 * Holds process-wide state for tracing and for the lazily built network fetcher and composition
 * cache. beginSection and endSection run a fixed-size stack of named sections timed with nanoTime,
 * so sections must nest and end in reverse order under the same name. getCache builds its cache on
 * first use from getFetcher and from any factory set beforehand. setCacheFactory and
 * setFetcherFactory therefore only take effect if they are called before the first getCache or
 * getFetcher.
 */
package app.cleaner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.os.TraceCompat;

/**
 * Global Lottie utilities.
 **/
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LottieGlobals {

    public static final String TAG = "LOTTIE";
    /**
     * Capacity of the section stack; sections begun beyond this depth are counted in droppedDepth
     * and not recorded.
     */
    public static final int MAX_DEPTH = 20;
    /**
     * Index of the next free slot in the two section arrays.
     */
    public static int traceDepth = 0;
    public static String[] sectionNames;
    public static long[] sectionStarts;
    public static boolean traceEnabled = false;

    public static boolean enabled = false;

    public static CacheDirProvider fetcherFactory = null;
    public static CacheFactory cacheFactory = null;
    public static volatile LottieFetcher fetcher;
    public static volatile LottieCache cache;
    /**
     * Number of begun sections that did not fit in the stack; endSection consumes these before
     * popping real ones.
     */
    public static int droppedDepth = 0;

    /**
     * The arrays are allocated only when tracing switches on; a call with the current value
     * returns early.
     */
    public static void setTraceEnabled(boolean isEnabled) {
        if (traceEnabled == isEnabled) {
            return;
        }

        traceEnabled = isEnabled;

        if (traceEnabled) {
            sectionNames = new String[MAX_DEPTH];
            sectionStarts = new long[MAX_DEPTH];
        }
    }

    /**
     * Ends the innermost trace section and returns its duration in milliseconds.
     */
    public static float endSection(String name) {
        // Overflowed sections unwind first, even if tracing is off. For example, after 22 nested
        // begins, the first two ends only decrement this counter and return 0.
        if (droppedDepth > 0) {
            droppedDepth--;
            return 0.0F;
        }

        if (!traceEnabled) {
            return 0.0F;
        }

        // Pops before checking, so the depth read below is the slot of the section being ended.
        --traceDepth;

        // Reaching -1 means more ends than begins.
        if (traceDepth == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
        }

        // The name must match the most recent begin, which enforces strict nesting.
        if (!name.equals(sectionNames[traceDepth])) {
            throw new IllegalStateException(
                    "Unbalanced trace call "
                            + name
                            + ". Expected "
                            + sectionNames[traceDepth]
                            + "."
            );
        }

        TraceCompat.endSection();
        // Nanoseconds divided by 1,000,000 give milliseconds, so 2,500,000 ns returns 2.5.
        return (float) (System.nanoTime() - sectionStarts[traceDepth]) / 1000000.0F;
    }

    public static void beginSection(String name) {
        if (!traceEnabled) {
            return;
        }

        // At 20 open sections, further begins are only counted, so the arrays never overflow.
        if (traceDepth == MAX_DEPTH) {
            droppedDepth++;
            return;
        }

        sectionNames[traceDepth] = name;

        sectionStarts[traceDepth] = System.nanoTime();

        TraceCompat.beginSection(name);

        // Incremented only after the slot is filled and the platform section has begun.
        traceDepth++;
    }

    @NonNull
    public static LottieCache getCache(@NonNull Context context) {
        // Double-checked locking; the volatile field makes the fully built cache visible to other
        // threads.
        if (cache == null) {
            synchronized (LottieCache.class) {
                if (cache == null) {
                    LottieFetcher fetcher = getFetcher(context);

                    // Falls back to DefaultCacheFactory when no factory was set.
                    cache = new LottieCache(fetcher, cacheFactory != null
                            ? cacheFactory
                            : new DefaultCacheFactory());

                }
            }
        }

        return cache;
    }

    public static void setCacheFactory(CacheFactory cacheFactory) {
        LottieGlobals.cacheFactory = cacheFactory;
    }

    public static void setFetcherFactory(CacheDirProvider fetcherFactory) {
        LottieGlobals.fetcherFactory = fetcherFactory;
    }


    @NonNull
    public static LottieFetcher getFetcher(@NonNull Context context) {
        // NetworkCacheDir receives the application context, not the context that was passed in.
        Context appContext = context.getApplicationContext();
        if (fetcher == null) {
            synchronized (LottieFetcher.class) {
                if (fetcher == null) {
                    // A fetcherFactory set beforehand replaces the default NetworkCacheDir.
                    fetcher = new LottieFetcher(fetcherFactory != null
                            ? fetcherFactory
                            : new NetworkCacheDir(appContext));

                }
            }
        }

        return fetcher;
    }
}

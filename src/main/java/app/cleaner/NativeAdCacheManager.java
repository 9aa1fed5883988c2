package app.cleaner;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Native ad cache, keyed by ad unit id.
 */
public class NativeAdCacheManager<T extends NativeAd> {
    public static final String TAG = "NativeAdCacheManager";

    public static final boolean DEBUG = false;

    /**
     * One shared instance, created on first call to getInstance.
     */
    public static NativeAdCacheManager instance = null;
    /**
     * The map is concurrent, but each list in it is a plain ArrayList that cacheAd, pollAd and
     * getAvailableAds change in place.
     */
    public ConcurrentHashMap<String, ArrayList<T>> cache = new ConcurrentHashMap<>();

    /**
     * Synchronized so two threads calling at once cannot each create their own instance.
     */
    public synchronized static NativeAdCacheManager getInstance() {
        if (instance == null) {
            instance = new NativeAdCacheManager();
        }
        return instance;
    }

    /**
     * Removes expired or used ads from the stored list in place and returns that same list, not a
     * copy. Returns null when the id was never cached. A list pruned to nothing stays in the map
     * as an empty entry.
     */
    @Nullable
    private List<T> getAvailableAds(@NonNull String adUnitId) {
        List<T> list = cache.get(adUnitId);
        if (list != null) {
            ListIterator<T> iterator = list.listIterator();
            T ad;
            while (iterator.hasNext()) {
                ad = iterator.next();
                if (ad.isExpired() || ad.isUsed()) {
                    iterator.remove();
                }
            }
        }
        return list;
    }

    private boolean isCacheEmpty() {
        return cache.isEmpty();
    }

    /**
     * Ads are appended at the end, so pollAd hands them out oldest first. The first ad for an id
     * creates a new list.
     */
    public void cacheAd(String adUnitId, T ad) {
        ArrayList<T> ads = cache.get(adUnitId);
        if (ads == null) {
            ads = new ArrayList<>();
            ads.add(ad);
        } else {
            ads.add(ad);
            touchList(ads);
        }
        // Update cache
        cache.put(adUnitId, ads);
    }

    /**
     * Returns true if the adUnitId is empty or no usable ad is cached for it.
     * Expired and used ads are dropped from the cache on the way.
     *
     * @param adUnitId the ad unit ID for which to check the cache
     *
     * @return true if the cache for the specified adUnitId holds no usable ad,
     *         false otherwise
     */
    public boolean hasNoAds(@NonNull String adUnitId) {
        // Null and empty ids count as having no ads and never reach the map, which rejects null
        // keys.
        if (TextUtils.isEmpty(adUnitId)) {
            return true;
        }
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        // This prunes the stored list, so checking for ads also throws away stale ones.
        List<T> list = getAvailableAds(adUnitId);
        if (list != null) {
            list.isEmpty();
        }
        return list == null
                || list.isEmpty();
    }

    /**
     * Returns an available native ad from the cache, or null if there are no ads or they have expired.
     *
     * @param adUnitId the ad unit ID for which to retrieve an ad
     * @return the first available native ad in the cache
     */
    public T pollAd(String adUnitId) {
        // Null and empty ids return null before the map is used.
        if (TextUtils.isEmpty(adUnitId)) {
            return null;
        }
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        List<T> list = cache.get(adUnitId);
        // An id with no entry, or with a list already emptied, returns null without iterating.
        if (list == null
                || list.isEmpty()) {
            return null;
        }
        if (list != null && list.size() > 0) {
            // Walks from the front. Stale ads met before the first usable one are dropped, and the
            // usable one is removed too, so each ad is handed out at most once. Example: [expired,
            // fresh1, fresh2] returns fresh1 and leaves [fresh2].
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                T ad = iterator.next();
                if (ad.isExpired()
                        || ad.isUsed()) {
                    // Ad is expired or already used, drop it
                    iterator.remove();
                    continue;
                }
                iterator.remove();
                return ad;
            }
        }
        return null;
    }

    /**
     * Drops every ad for this id, including ones not yet used.
     */
    public void removeAds(String adUnitId) {
        cache.remove(adUnitId);
    }

    public void clearAll() {
        cache.clear();
    }

    private void touchList(List<T> list) {
        if (!list.isEmpty()) {
            list.size();
        }
    }
}

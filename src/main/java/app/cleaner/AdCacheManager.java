/*
 * Caches wrapped ads in one list per position id string, so callers can add ads, check whether a
 * usable ad exists and take one out. Each read path prunes ads whose canShow() is false from the
 * stored list in place, so even a check changes the cache. addAd re-sorts a list with
 * AdPriorityComparator once it holds two or more ads. needsLoad judges only the head of a list,
 * while pollAd scans forward for the first showable ad that meets a minimum priority and removes
 * it.
 */
package app.cleaner;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheManager<Ad extends AbstractWrapperAd> {
    public static final String TAG = "Vib.AdCacheManager";
    public static final boolean DEBUG = false;


    /**
     * Maps each position id to its list of ads; the lists are ArrayLists that the pruning and
     * polling methods change in place.
     */
    public ConcurrentHashMap<String, ArrayList<Ad>> adsByPosition = new ConcurrentHashMap<>();

    public static WrapperAdCache getInstance() {
        return WrapperAdCache.getInstance();
    }

    private boolean isEmpty(){
        return adsByPosition.isEmpty();
    }

    @Nullable
    private List<Ad> getValidAds(@NonNull String pid){
        // Returns the same list object that the map holds, after dropping unshowable ads, or null
        // when no ad was ever added for the position.
        List<Ad> ads = adsByPosition.get(pid);
        if (ads != null) {
            ListIterator<Ad> iterator = ads.listIterator();
            while (iterator.hasNext()) {
                Ad ad = iterator.next();
                if (!ad.canShow()) {
                    iterator.remove();
                }
            }
        }
        return ads;
    }

    public void addAd(String positionId, Ad ad) {
        // A first ad gets a new list without sorting, since one element is already in order; later
        // ads trigger a sort. put then stores the list, which may be the same object.
        ArrayList<Ad> ads = adsByPosition.get(positionId);
        if (ads == null) {
            ads = new ArrayList<>();
            ads.add(ad);
        } else {
            ads.add(ad);
            sortByPriority(ads);
        }
        adsByPosition.put(positionId, ads);
    }

    public boolean hasValidAd(@NonNull String pid) {
        // Passes -1000 as the minimum, so any head ad with a priority of at least -1000 counts;
        // for example, a head ad with priority 0 gives true.
        return !needsLoad(pid, -1000);
    }

    public Ad getAd(String pid) {
        // Uses the same -1000 floor as hasValidAd, and the returned ad is removed from the cache.
        return pollAd(pid, -1000);
    }

    public boolean needsLoad(@NonNull String positionId, int wantedPriority) {
        if (TextUtils.isEmpty(positionId)) {
            return true;
        }
        if(adsByPosition == null){
            adsByPosition = new ConcurrentHashMap<>();
        }
        // Only the head of the pruned list is compared, so an ad with enough priority further down
        // does not stop a load when the head is below wantedPriority.
        List<Ad> ads = getValidAds(positionId);
        if (ads != null && ads.size() > 0) {
            Ad item = ads.get(0);
            if (item != null && item.getPriority() >= wantedPriority) {
                return false;
            }
        }
        return true;
    }

    public void removePosition(String positionId) {
        adsByPosition.remove(positionId);
    }

    public void clearAll() {
        adsByPosition.clear();
    }

    private void sortByPriority(List<Ad> ads) {
        if (!ads.isEmpty() && ads.size() > 1) {
            Collections.sort(ads, new AdPriorityComparator(this));
        }
    }

    /**
     * 获取广告，移除不可展示的广告，返回第一个不低于 wantedPriority 的广告
     *
     * @param wantedPriority 获取需要的最低优先级的广告
     */
    public Ad pollAd(String pid, int wantedPriority) {
        if (TextUtils.isEmpty(pid)) return null;
        if(adsByPosition == null){
            adsByPosition = new ConcurrentHashMap<>();
        }
        List<Ad> ads = adsByPosition.get(pid);
        // Unlike needsLoad, this scan moves past lower-priority showable ads and leaves them in
        // place, while unshowable ones met before the match are dropped. Example: [hidden, p1, p5]
        // with wantedPriority 3 drops hidden, keeps p1, then removes and returns p5.
        if (ads != null && !ads.isEmpty() && ads != null && ads.size() > 0) {
            Iterator<Ad> iterator = ads.iterator();
            while (iterator.hasNext()) {
                Ad ad = iterator.next();
                if (!ad.canShow()) {
                    iterator.remove();
                } else if (ad.getPriority() >= wantedPriority) {
                    iterator.remove();
                    return ad;
                }
            }
        }
        return null;
    }
}

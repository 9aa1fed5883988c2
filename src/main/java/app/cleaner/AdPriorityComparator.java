/*
 * Orders wrapped ads by descending priority: a priority-5 ad sorts before a priority-2 ad because
 * 2 - 5 is negative.
 */
package app.cleaner;

import java.util.Comparator;

/**
 * Ad priority comparator.
 */
public class AdPriorityComparator implements Comparator<AbstractWrapperAd> {

    public final AdCacheManager owner;

    public AdPriorityComparator(AdCacheManager manager) {
        this.owner = manager;
    }

    @Override
    public int compare(AbstractWrapperAd o1, AbstractWrapperAd o2) {
        return (o2.getPriority() - o1.getPriority());
    }
}

/*
 * Despite its name, reset clears nothing: it adds one to today's count and stamps the time.
 */
package app.cleaner;

/**
 * The show counts of AdLoadState under other names.
 */
public class AdShowCounter {

    public static int getCount() {
        return AdLoadState.getLoadCount();
    }

    public static void setCount(int count) {
        AdLoadState.setLoadCount(count);
    }

    /**
     * Records a show now (AdLoadState.saveState).
     */
    public static void reset() {
        AdLoadState.saveState();
    }
}

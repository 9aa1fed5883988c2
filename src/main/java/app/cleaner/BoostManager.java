package app.cleaner;

import java.util.List;

/**
 * Hands the running apps the select page listed on to the boost page, which stops them, with the
 * memory share (percent) the select page showed.
 */
public final class BoostManager {

    public static final BoostManager INSTANCE = new BoostManager();

    public volatile List<ScanItem2> appList;
    public volatile int randomPercent;

    public static BoostManager getInstance() {
        return INSTANCE;
    }

    public void setAppList(List<ScanItem2> appList) {
        this.appList = appList;
    }

    /** The apps the select page listed last, or null when it listed none. */
    public List<ScanItem2> getProcessList() {
        return appList;
    }

    public void setRandomPercent(int randomPercent) {
        this.randomPercent = randomPercent;
    }
}

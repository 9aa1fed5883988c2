/*
 * Singleton hand-off between the select page and the boost page: the select page stores its app
 * list and its percent, and the boost page takes the list once.
 */
package app.cleaner;

import java.util.List;

/**
 * Hands the running apps the select page listed on to the boost page, which stops them, with the
 * memory share (percent) the select page showed.
 */
public final class BoostManager {

    public static final BoostManager INSTANCE = new BoostManager();

    public List<ScanItem2> appList;
    /**
     * Volatile, so a reader on another thread sees the latest percent without locking.
     */
    public volatile int randomPercent;

    public static BoostManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setAppList(List<ScanItem2> appList) {
        this.appList = appList;
    }

    /**
     * The apps the select page listed, or null when it listed none since the last call: the list is
     * handed over once, so a boost page opened another way (a notification) scans anew.
     */
    public synchronized List<ScanItem2> getProcessList() {
        // The list is read and cleared under one lock, so two callers never both get it; the
        // second one gets null.
        List<ScanItem2> list = appList;
        appList = null;
        return list;
    }

    public void setRandomPercent(int randomPercent) {
        this.randomPercent = randomPercent;
    }
}

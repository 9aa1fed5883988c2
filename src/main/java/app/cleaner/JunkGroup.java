/*
 * A node of an expandable junk list that holds the entries found for one app, file or process.
 * Callers fill the fields and add entries; nothing here derives one field from another.
 */
package app.cleaner;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Junk of one app, file or process: its type, the items it holds (subGarbages) and their total
 * size. An APK group points at its file (garbageCatalog), a memory group at its process (pid).
 */
public class JunkGroup extends AbstractExpandableItem<JunkItem> {
    /**
     * The type as an enum; sGarbageType holds a separate string form, and the two are never synced
     * here.
     */
    public CacheType garbagetype;
    public String sGarbageType;
    public String appGarbageName;
    public String appPackageName;
    public String garbageCatalog;
    public int pid;
    /**
     * Not recomputed from subGarbages; callers must update it as they add entries.
     */
    public long totalSize;
    /**
     * A stored flag, not derived from the entries' checked states.
     */
    public boolean allchecked;
    /**
     * This class's own list. Adding to it does not change the expandable children kept by
     * AbstractExpandableItem.
     */
    public List<JunkItem> subGarbages = new ArrayList<>();

    public CacheType getGarbagetype() {
        return garbagetype;
    }

    public void setGarbagetype(CacheType garbagetype) {
        this.garbagetype = garbagetype;
    }

    public String getsGarbageType() {
        return sGarbageType;
    }

    public void setsGarbageType(String sGarbageType) {
        this.sGarbageType = sGarbageType;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isAllchecked() {
        return allchecked;
    }

    public void setAllchecked(boolean allchecked) {
        this.allchecked = allchecked;
    }

    public List<JunkItem> getSubGarbages() {
        return subGarbages;
    }

    public void setSubGarbages(List<JunkItem> subGarbages) {
        // Stores the given list itself, so later additions go into the caller's list.
        this.subGarbages = subGarbages;
    }

    public void addSecondGabage(JunkItem item) {
        // Only appends; totalSize and allchecked are left unchanged.
        subGarbages.add(item);
    }
}

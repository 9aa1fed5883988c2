/*
 * A plain data holder for one junk entry, as listed under a JunkGroup.
 */
package app.cleaner;

/**
 * One junk entry: a file or folder (filecatalog), or an app's cache or process, with its size,
 * type (a CacheType string value) and checked state.
 */
public class JunkItem {
    /**
     * The package of the app the entry belongs to.
     */
    public String packageName;
    public String garbagetype;
    public String appGarbageName;
    public String garbageName;
    /**
     * The path of the file or folder, when the entry is one.
     */
    public String filecatalog;
    /**
     * The size counted for this entry.
     */
    public long garbageSize;
    /**
     * Starts true, so a freshly found entry counts as selected until the user unchecks it.
     */
    public boolean checked = true;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGarbagetype() {
        return garbagetype;
    }

    public void setGarbagetype(String garbagetype) {
        this.garbagetype = garbagetype;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getGarbageName() {
        return garbageName;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public String getFilecatalog() {
        return filecatalog;
    }

    public void setFilecatalog(String filecatalog) {
        this.filecatalog = filecatalog;
    }

    public long getGarbageSize() {
        return garbageSize;
    }

    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

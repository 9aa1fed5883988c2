/*
 * Scanners put items under a type into pending. remove(type) moves that type's items into the
 * counted map, and prepare() turns the counted map into list rows. Pending items stay out of the
 * totals and the rows until their type is removed. Every method locks the manager, and reset()
 * starts a new scan.
 */
package app.cleaner;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The junk items the scan page shows, by type (a CacheType string value). Items come in with put
 * while their type is scanned and count once remove(type) marks the type finished; prepare() then
 * makes the result list: one expandable row per type, with a checkable row per item.
 */
public final class CacheManager2 {
    public static final CacheManager2 INSTANCE = new CacheManager2();
    /** The order of the result rows; other types follow. */
    public static final List<String> ROW_ORDER = Arrays.asList(CacheType.TYPE_CACHE.getStringValue(),
            CacheType.TYPE_APK_UNINSTALLED.getStringValue(), CacheType.TYPE_AD.getStringValue(),
            CacheType.TYPE_MEMORY.getStringValue());

    public final Map<String, List<JunkItem>> pending = new LinkedHashMap<>();
    public final Map<String, List<JunkItem>> junkMap = new LinkedHashMap<>();
    public List<MultiItemEntity> itemList = new ArrayList<>();

    public static CacheManager2 getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        pending.clear();
        junkMap.clear();
        // A new list is made rather than calling clear(), so a list already handed out by
        // getItemList keeps its rows.
        itemList = new ArrayList<>();
    }

    public synchronized void put(String type, JunkItem item) {
        List<JunkItem> items = pending.get(type);
        if (items == null) {
            items = new ArrayList<>();
            pending.put(type, items);
        }
        items.add(item);
    }

    /** The type's scan is finished: its items leave the pending ones and count. */
    public synchronized void remove(String type) {
        // When nothing is pending for the type (never put, or already removed), nothing changes; a
        // type removed twice, with puts in between, adds to its counted items.
        List<JunkItem> items = pending.remove(type);
        if (items == null) {
            return;
        }
        List<JunkItem> counted = junkMap.get(type);
        if (counted == null) {
            junkMap.put(type, items);
        } else {
            counted.addAll(items);
        }
    }

    public synchronized Map<String, List<JunkItem>> getJunkMap() {
        return junkMap;
    }

    public synchronized long getTotalSize() {
        long total = 0L;
        for (List<JunkItem> items : junkMap.values()) {
            for (JunkItem item : items) {
                total += item.getGarbageSize();
            }
        }
        return total;
    }

    public synchronized void prepare() {
        List<String> types = new ArrayList<>();
        // Types in ROW_ORDER come first, then the others in the order they were counted: counted
        // AD, OTHER, CACHE gives the rows CACHE, AD, OTHER.
        for (String type : ROW_ORDER) {
            if (junkMap.containsKey(type)) {
                types.add(type);
            }
        }
        for (String type : junkMap.keySet()) {
            if (!types.contains(type)) {
                types.add(type);
            }
        }
        List<MultiItemEntity> rows = new ArrayList<>();
        for (String type : types) {
            List<JunkItem> items = junkMap.get(type);
            // A type with no items gets no header row.
            if (items.isEmpty()) {
                continue;
            }
            JunkTypeItem header = new JunkTypeItem(new ScanResultGroup(type, null, 0L, true));
            for (JunkItem item : items) {
                header.addSubItem(new ScanChildEntity(item, header));
            }
            // Runs after all the children are added, so the header's check state reflects them.
            header.updateCheckState();
            rows.add(header);
        }
        // Replaced as a whole, so readers never see a half-built list.
        itemList = rows;
    }

    public synchronized List<MultiItemEntity> getItemList() {
        return itemList;
    }
}

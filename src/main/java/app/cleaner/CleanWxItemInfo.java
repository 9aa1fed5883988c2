/*
 * Data holder for one row of a multi-type list from the BaseRecyclerViewAdapterHelper library. It
 * pairs a day count with the sub-items grouped under it, and getItemType tells the adapter which
 * view type to use.
 */
package app.cleaner;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CleanWxItemInfo implements MultiItemEntity {

    public int days;

    public List<CleanWxSubItem> items;

    /**
     * Stays 11 until setItemType changes it.
     */
    public int itemType = 11;

    public CleanWxItemInfo() {
        // Single calls on the synchronized wrapper are locked, but iterating over it still needs a
        // synchronized block on the list.
        items = Collections.synchronizedList(new ArrayList<CleanWxSubItem>());
    }

    public int getDays() {
        return days;
    }

    public List<CleanWxSubItem> getItems() {
        return items;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return "CleanWxItemInfo{" +
                ", Days=" + days +
                '}';
    }
}

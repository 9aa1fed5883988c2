/*
 * Holds one video's state for a detail list. The check is the only field that can change.
 * getCheckedListener hands out a listener that makes the parent group recount, and it is meant to
 * be called after each setChecked.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One video of a WeChat video detail page: its path and length, the age group it is listed under and
 * whether it is checked for deletion.
 */
public final class WxCleanVideoItemModel {

    /** Told when the row's check changes. */
    public interface CheckedListener {
        void onCheckedChanged();
    }

    public final String path;
    public final long size;
    public final VideoGroupItem parent;
    /** The cards of the page that lists the video. */
    public final CardCache cardCache;
    public boolean checked;

    public WxCleanVideoItemModel(String path, long size, VideoGroupItem parent, CardCache cardCache, boolean checked) {
        this.path = path;
        this.size = size;
        this.parent = parent;
        this.cardCache = cardCache;
        this.checked = checked;
    }

    /** Bit 16 of the mask: checked was left out and is false. */
    public WxCleanVideoItemModel(String path, long size, VideoGroupItem parent, CardCache cardCache, boolean checked, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 16 with checked true gives false, and a mask of 0 keeps the value
        // passed in. Other bits of the mask are ignored.
        this(path, size, parent, cardCache, (mask & 16) == 0 && checked);
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    /**
     * getChecked, isChecked and isCheckedValue all read the same field.
     */
    public boolean getChecked() {
        return checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCheckedValue() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** A change of the check makes the age group count its checked videos again. */
    public CheckedListener getCheckedListener() {
        // A method reference bound to the parent passed at construction. It is evaluated here, so
        // a null parent throws NullPointerException on this call.
        return parent::updateGroupCheck;
    }
}

/*
 * Holds the state that every file tab page shares: a title, an integer type, the list of file
 * items the page shows, and the listener it reports selections to. Two hooks, onSelectionChanged
 * and onPageReset, are empty here for subclasses to override. The dispatcher in
 * SpaceFileTabActivity calls onSelectionChanged on every page in its list.
 */
package app.cleaner;

import android.annotation.SuppressLint;

import java.util.ArrayList;

public class SpaceFileBaseFragment extends CardView {
    @NotNull
    public String title;
    public int type;
    @NotNull
    public ArrayList<FileItem> entries;
    @NotNull
    public SpaceFileTabActivity.SyncListener dataCallback;

    public SpaceFileBaseFragment(@NotNull String title, int type, @NotNull ArrayList<FileItem> spaceFileList, @NotNull SpaceFileTabActivity.SyncListener iSynchronousData) {

        this.title = title;
        this.type = type;
        // The list is kept by reference, so removals made through getEntries also change the list
        // the caller passed in.
        this.entries = spaceFileList;
        this.dataCallback = iSynchronousData;
    }

    public final void setDataCallback(@NotNull SpaceFileTabActivity.SyncListener callback) {
        dataCallback = callback;
    }

    public final void setEntries(@NotNull ArrayList<FileItem> list) {
        entries = list;
    }

    public final void setType(int newType) {
        type = newType;
    }

    public final void setTitle(@NotNull String newTitle) {
        title = newTitle;
    }

    @NotNull
    public final SpaceFileTabActivity.SyncListener getDataCallback() {
        return this.dataCallback;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final ArrayList<FileItem> getEntries() {
        return this.entries;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Receives the entries chosen for deletion; the base page ignores them.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public void onSelectionChanged(@Nullable2 ArrayList<FileItem> list) {
    }

    public void onPageReset() {
    }
}

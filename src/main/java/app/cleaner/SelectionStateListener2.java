/*
 * Callback contract that reports whether editing mode is on and whether every item is selected.
 */
package app.cleaner;

public interface SelectionStateListener2 {
    void onEditModeChanged(boolean isEditing);

    void onSelectAllChanged(boolean isAllSelected);
}

/*
 * Callback pair fired when a view of type T becomes selected or deselected.
 */
package app.cleaner;

import android.view.View;

public interface ViewSelectionListener<T extends View> {
    void onItemDeselected(T t);

    void onItemSelected(T t);
}

/*
 * Callback through which a selected ItemBean is passed to the listener.
 */
package app.cleaner;

public interface ItemCallback {
    void onItemSelected(ItemBean bean);
}

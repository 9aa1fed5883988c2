// Stand-in for AppCompat's AppCompatSpinner and its drop-down popup (private there): the popup knows the view it
// drops down from.
package app.cleaner;

import android.view.View;

/** A view that owns a drop-down popup. */
public class PopupOwner {
    /** The drop-down popup, anchored to its owner's view. */
    public static class PopupOwnerView {
        public final View view;

        public PopupOwnerView(View view) {
            this.view = view;
        }
    }
}

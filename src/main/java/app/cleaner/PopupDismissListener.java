/*
 * When the popup closes, removes a global layout listener from the tree observer of the host's
 * view, so the listener stops firing after dismissal.
 */
package app.cleaner;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupOwner.PopupOwnerView host;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PopupDismissListener(PopupOwner.PopupOwnerView host, ViewTreeObserver.OnGlobalLayoutListener popupLayoutListener) {
        this.host = host;
        this.layoutListener = popupLayoutListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.host.view.getViewTreeObserver();
        // getViewTreeObserver is null-checked, so when there is no observer the dismissal skips
        // the removal.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}

/*
 * Handles the three events of a RetainDialog: cancel closes the fragment's host activity, clean
 * only dismisses the dialog, and dismissal does nothing.
 */
package app.cleaner;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishCallback implements RetainDialog.Callback {

    public final WxScanCleanFragment fragment;

    public final RetainDialog dialog;

    public ActivityFinishCallback(WxScanCleanFragment fragment, RetainDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCancelClick() {
        // The activity is fetched again and null-checked, and finish() is called only while it is
        // attached and not already finishing, so a repeated cancel click does not finish it twice.
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                Activity current = fragment.getActivity();
                Intrinsics.checkNotNull(current);
                current.finish();
            }
        }
    }

    @Override
    public void onCleanClick() {
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {
    }
}

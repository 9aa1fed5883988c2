/*
 * Handles RetainDialog's three events for a page hosted in a fragment, reaching the activity
 * through the fragment only when cancel is pressed.
 */
package app.cleaner;

import androidx.fragment.app.Fragment;

/**
 * Retain dialog of a clean page's countdown: leaving closes the page, going on only closes the
 * dialog so the countdown runs on.
 */
public class RetainCallback implements RetainDialog.Callback {

    public final Fragment fragment;
    public final RetainDialog dialog;

    public RetainCallback(Fragment fragment, RetainDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCancelClick() {
        // A fragment that is no longer attached has no activity; then cancel does nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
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

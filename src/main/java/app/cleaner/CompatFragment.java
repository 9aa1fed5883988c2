/*
 * Fragment base that turns lifecycle callbacks into empty hooks for subclasses. Each hook runs
 * after the superclass callback, so by initView the view exists and by onFragmentResume the
 * fragment has resumed.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: initView runs once the view is made, onFragmentResume and
 * onFragmentPause follow the fragment's resume and pause.
 */
public class CompatFragment extends CardView {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    /** Brings a list the fragment shows back to its first item. */
    public void scrollListToTop() {
    }

    /**
     * The hosting activity, or null when the fragment is detached or its host is not a HostActivity.
     */
    public HostActivity getHostActivity() {
        FragmentActivity activity = getActivity();
        // instanceof is false for null, so a detached fragment yields null without a separate
        // check.
        return activity instanceof HostActivity ? (HostActivity) activity : null;
    }

    /**
     * Returns the fragment's own view through getView, which is null before the view is created or
     * after it is destroyed.
     */
    public View getRootView() {
        return getView();
    }
}

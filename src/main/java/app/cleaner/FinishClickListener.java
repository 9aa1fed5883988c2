/*
 * Click handler for the short video screen that closes the activity hosting the given fragment.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;

/**
 * 点击时结束所在的 Activity。
 */
public final class FinishClickListener implements ClickableView.ClickListener {

    public final ShortVideoFragment fragment;

    public FinishClickListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NotNull View view) {
        // Throws if the view is null.
        Intrinsics.checkNotNullParameter(view, "view");
        // getActivity returns null when the fragment is not attached, and in that case the click
        // does nothing.
        final Activity ac = fragment.getActivity();
        if (ac != null) {
            ac.finish();
        }
    }
}

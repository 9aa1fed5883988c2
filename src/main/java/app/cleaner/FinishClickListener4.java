/*
 * Adapter click listener that finishes the given result activity on any click, whatever view was
 * tapped.
 */
package app.cleaner;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;

public final class FinishClickListener4 implements CommonAdapter.OnClickListener {
    public final CommonCleanResultActivity activity;

    public FinishClickListener4(CommonCleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull View view) {
        // A null view throws here, so the activity is not finished.
        Intrinsics.checkNotNullParameter(view, "view");
        this.activity.finish();
    }
}

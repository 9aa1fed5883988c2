/*
 * Starts the garbage-clean flow on click. Both onJump overloads ignore their argument, take the
 * held view's context, and check that it is non-null (Kotlin's check throws otherwise). They then
 * call startGarbageClean, which opens either the scan page or the finished-clean result page.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

public final class ScanClickAction implements ActionCallback {
    public final View view;

    @Override
    public void onJump(@Nullable2 String data) {
        ToolFunctionJumpUtil.Companion companion = ToolFunctionJumpUtil.Companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        companion.startGarbageClean(context);
    }

    @Override
    public void onJump(@Nullable2 Context context) {
        ToolFunctionJumpUtil.Companion companion = ToolFunctionJumpUtil.Companion;
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "it.context");
        companion.startGarbageClean(context2);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDismiss() {
    }

    public ScanClickAction(View view) {
        this.view = view;
    }
}

/*
 * Opens the short-video clean flow on click. Both onJump overloads pass the held view's context to
 * startCleanPage, together with the main_page/main_tools sources, the last-clean key, the scan
 * route, three title strings and module type 6. onHide and onDismiss do nothing.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

public final class ShortVideoCleanClickAction implements ActionCallback {
    public final View view;

    @Override
    public void onJump(@Nullable2 String data) {
        ToolFunctionJumpUtil.Companion companion = ToolFunctionJumpUtil.Companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // When TimeGate reports the key as expired, startCleanPage opens /short_video/scan.
        // Otherwise it opens /common/clean with the resolved titles and summary, and reports a
        // page view under the nav title.
        companion.startCleanPage("main_page", "main_tools", "key_last_short_video_clean_time", "/short_video/scan",
                R.string.short_video_title,
                R.string.short_video_result_clean_title,
                R.string.short_video_result_clean_summary,
                context,
                6);
    }

    @Override
    public void onJump(@Nullable2 Context context) {
        ToolFunctionJumpUtil.Companion companion = ToolFunctionJumpUtil.Companion;
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "it.context");
        companion.startCleanPage("main_page", "main_tools", "key_last_short_video_clean_time", "/short_video/scan",
                R.string.short_video_title,
                R.string.short_video_result_clean_title,
                R.string.short_video_result_clean_summary,
                context2,
                6);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDismiss() {
    }

    public ShortVideoCleanClickAction(View view) {
        this.view = view;
    }
}

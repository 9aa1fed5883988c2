/*
 * Opens the WeChat clean flow on click. Both onJump overloads pass the held view's context to
 * startCleanPage, together with the main_page/main_tools sources, the last-clean key, the
 * /wxclean/scan route, three title strings and module type 4. onHide and onDismiss do nothing.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WxCleanClickAction implements ActionCallback {
    public final View view;

    @Override
    public void onJump(@Nullable2 String data) {
        ToolFunctionJumpUtil.Companion companion = ToolFunctionJumpUtil.Companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // If TimeGate reports the key as expired, the scan route opens. Otherwise /common/clean
        // opens with the resolved titles and summary, and a page view is reported under the nav
        // title.
        companion.startCleanPage("main_page", "main_tools", "key_last_wx_clean_time", "/wxclean/scan", R.string.wx_clean_title, R.string.wxclean_result_clean_title, R.string.wxclean_result_clean_summary, context, 4);
    }

    /**
     * The context argument is not used; only the held view's context is passed on.
     */
    @Override
    public void onJump(@Nullable2 Context context) {
        ToolFunctionJumpUtil.Companion companion = ToolFunctionJumpUtil.Companion;
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "it.context");
        companion.startCleanPage("main_page", "main_tools", "key_last_wx_clean_time", "/wxclean/scan",
                R.string.wx_clean_title,
                R.string.wxclean_result_clean_title,
                R.string.wxclean_result_clean_summary,
                context2,
                4);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDismiss() {
    }

    public WxCleanClickAction(View view) {
        this.view = view;
    }
}

/*
 * Guide page for the reward security check. It shows a content string with the phrase 安全漏洞
 * highlighted in color_ffe700, and a tap anywhere on the root layout closes it. shouldApplyTheme
 * returns false to BaseActivity.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

public final class RewardSecurityCheckActivity extends BaseActivity {

    /**
     * 根布局点击关闭页面
     */
    public static final void onBackClick(RewardSecurityCheckActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public void getLifeDuration() {
    }

    @Override
    @NotNull
    public String getPageName() {
        return "reward_security_check_guide_page";
    }

    /**
     * 安全检查指引页
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reward_tip_security_check);
        // The same literal is both the format argument and the highlight target, so both must
        // change together for the highlight to match the inserted text.
        SpannableString text = SpanHelper.highlight(ColorResolver2.getString(R.string.home_reward_tip_security_check_content, "安全漏洞"), "安全漏洞", ColorResolver2.getColor(R.color.color_ffe700));
        AppTextView appTextView = (AppTextView) this.findViewById(R.id.tv_content);
        appTextView.setText(text);
        ClickableLayout clickableLayout = (ClickableLayout) this.findViewById(R.id.layout_root);
        clickableLayout.setOnClickListener((view) -> onBackClick(this, view));
    }

    @Override
    public boolean shouldApplyTheme() {
        return false;
    }
}

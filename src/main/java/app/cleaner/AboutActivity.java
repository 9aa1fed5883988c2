/*
 * Shows the app's about screen: the version text, a back button and two rows that open legal
 * pages. onCreate inflates the layout and wires each click to a static handler. Both legal
 * handlers go through openWebPage, which packs the url, the title and this page's source info into
 * a Bundle and starts the /pop/privacy route with it.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/home/about")
public final class AboutActivity extends BaseActivity {

    @Nullable
    @Override
    public String getPageName() {
        return "app_about_page";
    }

    @Override
    public void onCreate(@Nullable Bundle instance) {
        super.onCreate(instance);
        // setContentView must come before the findViewById calls below, or they would return null
        // and the setText and setOnClickListener calls would fail.
        setContentView(R.layout.activity_app_about);
        ((TextView) this.findViewById(R.id.about_version))
                .setText(ColorResolver2.formatString(R.string.about_version, AppInfo3.getVersionName()));
        ((ImageView) this.findViewById(R.id.iv_back))
                .setOnClickListener(view -> AboutActivity.onBackClicked(this, view));
        ((RelativeLayout) this.findViewById(R.id.about_privacy))
                .setOnClickListener(view -> AboutActivity.onPrivacyClicked(this, view));
        ((RelativeLayout) this.findViewById(R.id.about_service))
                .setOnClickListener(view -> AboutActivity.onServiceClicked(this, view));
    }

    public static void onBackClicked(final AboutActivity activity, View view) {
        // Kotlin's checkNotNullParameter throws NullPointerException when activity is null; all
        // three click handlers begin with this check.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public static void onPrivacyClicked(final AboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openWebPage("http://p.appsite.example/legal/privacy.html", "隐私协议");
    }

    public static void onServiceClicked(final AboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openWebPage("http://p.appsite.example/legal/service.html", "用户服务条款");
    }

    private void openWebPage(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        // Adds this page's name and its root source to args before the route starts, so the opened
        // page receives them along with url and title.
        BaseActivity.putFromSource(args, getPageName(), getRootFromSource());
        ActivityStarter.startActivity(this, args, "/pop/privacy");
    }

    private void showVirusScanDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, "请检测可疑恶意软件",
                "立即检测", "放弃");
        dialog.setButtonListener(new DialogButtonListener(this, dialog));
        DialogUtils.showSafely(dialog);
    }

    public void clearFindViewByIdCache() {
    }
}

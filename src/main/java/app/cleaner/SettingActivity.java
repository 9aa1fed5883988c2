/*
 * Shows the settings screen: a back button, a switch for the ongoing notification and a row that
 * opens the about page. onCreate puts the current notification state into the switch before
 * attaching its change listener, so setting that first state does not trigger a write. Each later
 * toggle goes to onNotifySwitchChanged, which stores the new state through NotifySdk.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@Route(path = "/home/setting")
public final class SettingActivity extends BaseActivity {

    public void clearFindViewByIdCache() {
    }

    @Override
    @Nullable
    public String getPageName() {
        return "app_setting_page";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_setting);
        Ref.ObjectRef notifyPrefs = new Ref.ObjectRef<>();
        notifyPrefs.element = Prefs.get("notify_common_scenes");
        // The switch starts from the ongoing notification's own state.
        final boolean isOpen = NotifySdk.isNotifyEnabled(this);
        ((ImageView) this.findViewById(R.id.iv_back)).setOnClickListener(view -> onBackClicked(this, view));
        ((Switch) this.findViewById(R.id.notify_function)).setChecked(isOpen);
        ((Switch) this.findViewById(R.id.notify_function))
                .setOnCheckedChangeListener((sw, checked) -> onNotifySwitchChanged(notifyPrefs, this, sw, checked));
        ((RelativeLayout) this.findViewById(R.id.about_we)).setOnClickListener(view -> onAboutClicked(this, view));
    }

    public static final void onBackClicked(SettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public static final void onAboutClicked(SettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Starts the about page with a bundle built from this page's name and its root source, on
        // the /home/about route that AboutActivity registers.
        ActivityStarter.startActivity(activity, BaseActivity.buildFromSourceBundle(activity.getPageName(), activity.getRootFromSource()), "/home/about");
    }

    public static final void onNotifySwitchChanged(Ref.ObjectRef notifyPrefs, SettingActivity activity, CompoundButton sw, boolean isOpen) {
        Intrinsics.checkNotNullParameter(notifyPrefs, "$instance");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Uses the application context, not the activity. The setChecked call that follows passes
        // the same value the switch already has, so CompoundButton does not fire the listener
        // again.
        NotifySdk.setNotifyEnabled(activity.getApplicationContext(), isOpen);
        ((Switch) activity.findViewById(R.id.notify_function)).setChecked(isOpen);
    }
}

/*
 * Second consent page, started when the first page's decline button is used. Agreeing records
 * consent and moves to splash, first requesting the phone-state and storage permissions if either
 * is missing. Exiting only finishes the page. The action and time on screen are reported on stop,
 * as on the first page.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/user/agreestay")
public final class UserWarrantStayActivity extends BaseActivity {
    public long startTime;
    @NotNull
    public final List<String> permissions = ListUtils.asList("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");

    @NotNull
    public String action = "none";

    @Override
    public void onCreate(@CanBeNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.startTime = System.currentTimeMillis();
        this.setContentView(R.layout.activity_user_warrant_stay);
        ((ClickableButton) this.findViewById(R.id.user_agree_stay_btn)).setOnClickListener((v) -> {
            onAgreeClick(UserWarrantStayActivity.this, v);
        });
        ((TextView) this.findViewById(R.id.user_agree_stay_exit)).setOnClickListener((v) -> {
            onExitClick(UserWarrantStayActivity.this, v);
        });
    }

    @Override
    @CanBeNull
    public String getPageName() {
        return "user_warrant_stay_page";
    }

    @Override
    public void onStop() {
        super.onStop();
        long now = System.currentTimeMillis();
        long start = this.startTime;
        // Same report as the first page, but with UserWarrant instead of Splash as the second
        // label; a non-positive start drops the duration.
        if (start > 0L) {
            Stats.getInstance().reportWithDuration("UserWarrantStay", "UserWarrant", "icon", this.action, now - start);
        } else {
            Stats.getInstance().report("UserWarrantStay", "UserWarrant", "icon", this.action);
        }
    }

    /**
     * The back key is ignored; only the two buttons finish this page.
     */
    @Override
    public void onBackPressed() {
    }

    public void getLifeDuration() {
    }

    /**
     * Under this name: stops retention, starts the splash route with this page's name and
     * getFromSource, then finishes. proceedToSplash and a direct agree both end here.
     */
    private void reportPvShow() {
        RetainUserHelper.getInstance().stopRetain(AppContext.getContext());
        ActivityStarter.startActivity(this, BaseActivity.buildFromSourceBundle(this.getPageName(), this.getFromSource()), "/user/splash");
        this.finish();
    }

    public final long reportPvLeave() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @NotNull
    public final List<String> reportPvDestroy() {
        return this.permissions;
    }

    @NotNull
    public final String getStayDuration() {
        return this.action;
    }

    public final void setAction(@NotNull String action) {
        this.action = action;
    }

    public static final void proceedToSplash(UserWarrantStayActivity activity) {
        activity.reportPvShow();
    }

    /**
     * If the permissions are already granted it goes straight to splash; otherwise
     * StayPermissionCallback moves on to splash after a full grant or any denial.
     */
    public static final void onAgreeClick(UserWarrantStayActivity activity, View it) {
        activity.setAction("agree");
        AppConfig.onAgreed();
        if (PermissionUtils.hasPermissions(activity.getApplication(), activity.reportPvDestroy())) {
            activity.reportPvShow();
        } else {
            PermissionUtils.with(activity).permissions(activity.reportPvDestroy()).request((PermissionCallback) (new StayPermissionCallback(activity)));
        }

    }

    /**
     * Records next_see for the onStop report, then finishes without starting another page.
     */
    public static final void onExitClick(UserWarrantStayActivity activity, View it) {
        activity.setAction("next_see");
        activity.finish();
    }
}

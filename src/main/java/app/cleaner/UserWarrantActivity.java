/*
 * Consent screen that shows a summary text in which the privacy policy and user service agreement
 * titles are underlined, coloured, clickable links, with agree and decline buttons. Agreeing
 * records consent through AppConfig. It then goes to the splash route at once if the phone-state
 * and storage permissions are already held; otherwise it requests them and continues from the
 * callback. Declining opens the stay page and finishes this one. The chosen action and time on
 * screen are reported when the activity stops.
 */
package app.cleaner;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/user/agree")
public final class UserWarrantActivity extends BaseActivity {
    /**
     * Set on the first agree click and never cleared here, so any later agree click is ignored.
     */
    public boolean agreed;
    public long startTime;

    /**
     * Read from the launching intent before super.onCreate; a missing intent or extra leaves it
     * false.
     */
    public boolean fromSplash;
    @NotNull
    public final List<String> permissions = ListUtils.asList("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");

    /**
     * Holds none, agree or next_see, and is sent as the action in the onStop report.
     */
    @NotNull
    public String action = "none";

    @Override
    public void onCreate(@CanBeNull Bundle savedInstanceState) {
        if (getIntent() != null) {
            this.fromSplash = getIntent().getBooleanExtra(RetainReceiver.RETAIN_EXTRA, false);
        }
        super.onCreate(savedInstanceState);
        this.startTime = System.currentTimeMillis();
        this.setContentView(R.layout.activity_user_warrant);
        String warrantSummary = this.getString(R.string.user_warrant_summary_1);
        SpannableString spannableString = new SpannableString(warrantSummary);
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        byte flag = 18;
        // These lengths match the character counts of the two bracketed titles, six and eight, so
        // each span covers the whole title including its brackets.
        int privacyLength = 6;
        int startIndex = 0;
        boolean ignoreCase = false;
        int privacyStart = CharSequences.indexOf((CharSequence) spannableString, (String) "《隐私政策》", startIndex, ignoreCase, 6, null);
        int privacyEnd = privacyStart + privacyLength;
        spannableString.setSpan(underlineSpan1, privacyStart, privacyEnd, flag);
        String protocolTitle = "《用户服务协议》";
        int protocolLength = 8;
        int protocolStart = CharSequences.indexOf((CharSequence) spannableString, (String) protocolTitle, startIndex, ignoreCase, 6, null);
        int protocolEnd = protocolStart + protocolLength;
        spannableString.setSpan(underlineSpan2, protocolStart, protocolEnd, flag);
        // Each title range gets three spans: an underline, a click handler and a colour; the click
        // handlers open the privacy and terms popup pages.
        spannableString.setSpan(new PrivacyLinkSpan(this), privacyStart, privacyEnd, flag);
        spannableString.setSpan(new AgreementLinkSpan(this), protocolStart, protocolEnd, flag);
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(ColorResolver.resolveColor(this, R.color.color_3AB2FF));
        ForegroundColorSpan protocolColor = new ForegroundColorSpan(ColorResolver.resolveColor(this, R.color.color_3AB2FF));
        spannableString.setSpan(privacyColor, privacyStart, privacyEnd, flag);
        // The ClickableSpans respond to taps only because LinkMovementMethod is set on the text
        // view next.
        spannableString.setSpan(protocolColor, protocolStart, protocolEnd, flag);
        ((TextView) this.findViewById(R.id.user_privacy_txt)).setText((CharSequence) spannableString);
        ((TextView) this.findViewById(R.id.user_privacy_txt)).setMovementMethod(LinkMovementMethod.getInstance());
        ((ClickableButton) this.findViewById(R.id.user_agree_btn)).setOnClickListener((v) -> {
            onAgreeClick(UserWarrantActivity.this, v);
        });
        ((TextView) this.findViewById(R.id.user_exit_btn)).setOnClickListener((v) -> {
            onStayClick(UserWarrantActivity.this, v);
        });
    }

    @Override
    @NotNull
    public String getPageName() {
        return "user_warrant_page";
    }

    @Override
    public void onStop() {
        super.onStop();
        long now = System.currentTimeMillis();
        long start = this.startTime;
        // startTime is set in onCreate, so it is normally positive; otherwise the report goes
        // without a duration. Example: stopping 12000 ms after creation reports a duration of
        // 12000 with the current action.
        if (start > 0L) {
            Stats.getInstance().reportWithDuration("UserWarrant", "Splash", "icon", this.action, now - start);
        } else {
            Stats.getInstance().report("UserWarrant", "Splash", "icon", this.action);
        }
    }

    /**
     * The back key does nothing here; the agree and decline buttons are what finish this page.
     */
    @Override
    public void onBackPressed() {
    }

    public void getLifeDuration() {
    }

    /**
     * Starts the popup page route with the url, the title and this page's source data, without
     * finishing this activity.
     */
    private void startPopupPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        BaseActivity.putFromSource(bundle, this.getPageName(), this.getRootFromSource());
        ActivityStarter.startActivity(this, bundle, "/pop/privacy");
    }

    /**
     * Finishes right after starting the stay route, so the stay page takes this page's place.
     */
    private void navigateToStay() {
        ActivityStarter.startActivity(this, BaseActivity.buildFromSourceBundle(this.getPageName(), this.getRootFromSource()), "/user/agreestay");
        this.finish();
    }

    private void navigateToSplash() {
        // Retention is stopped before the splash route starts; both a direct agree and the
        // permission callback reach splash through this method.
        RetainUserHelper.getInstance().stopRetain(AppContext.getContext());
        ActivityStarter.startActivity(this, BaseActivity.buildFromSourceBundle(this.getPageName(), this.getRootFromSource()), "/user/splash");
        this.finish();
    }

    /**
     * reportPvLeave returns startTime, reportPvShow returns the agreed flag and reportPvDestroy
     * returns the permission list; onAgreeClick reads the last two.
     */
    public final long reportPvLeave() {
        return this.startTime;
    }

    public final boolean reportPvShow() {
        return this.agreed;
    }

    public final void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    @NotNull
    public final List<String> reportPvDestroy() {
        return this.permissions;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final boolean isFromSplash() {
        return this.fromSplash;
    }

    public final void setFromSplash(boolean fromSplash) {
        this.fromSplash = fromSplash;
    }

    @NotNull
    public final String getStayDuration() {
        return this.action;
    }

    public final void setAction(@NotNull String action) {
        this.action = action;
    }

    /**
     * These static helpers let the span and callback classes reach the private navigation methods.
     */
    public static final void openWebPage(UserWarrantActivity activity, String url, String title) {
        activity.startPopupPage(url, title);
    }

    public static final void proceedToSplash(UserWarrantActivity activity) {
        activity.navigateToSplash();
    }

    public static final void onStayClick(UserWarrantActivity activity, View it) {
        activity.setAction("next_see");
        activity.navigateToStay();
    }

    /**
     * Both permissions held means splash at once. If either is missing, a request is made, and
     * AgreePermissionCallback moves on to splash after a full grant or any denial.
     */
    public static final void onAgreeClick(UserWarrantActivity activity, View it) {
        // Ignore repeated clicks once agreed
        if (activity.reportPvShow()) {
            return;
        } else {
            activity.setAgreed(true);
            activity.setAction("agree");
            AppConfig.onAgreed();
            if (PermissionUtils.hasPermissions(activity.getApplication(), activity.reportPvDestroy())) {
                activity.navigateToSplash();
            } else {
                PermissionUtils.with(activity).permissions(activity.reportPvDestroy()).request((PermissionCallback) (new AgreePermissionCallback(activity)));
            }

        }
    }
}

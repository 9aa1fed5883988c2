/*
 * Shows three privacy risk rows, for developer options, the clipboard and USB, and getLifeDuration
 * draws each one as a risk or as no risk. onCreate sets the layout, binds views and listeners in
 * reportPvDestroy, then posts a RefreshStatusRunnable to the decor view. onResume refreshes again,
 * so state that changed while the user was away shows on return. A row with a risk is enabled so
 * its listener works: the clipboard row clears the clipboard and refreshes, and the USB row opens
 * developer settings through launchSettings. The static helpers let the separate listener and
 * runnable classes reach the private methods.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("LongLogTag")
public class VipPrivacyDetailActivity extends BaseActivity {

    public TextView titleView;
    public TextView clearPasteButton;
    public LinearLayout pasteLayout;
    public ImageView privacyStatus;
    public TextView privacyText;
    public LinearLayout usbLayout;
    public ImageView usbStatus;
    public TextView usbText;
    public LinearLayout developLayout;
    public ImageView developStatus;
    public TextView developText;

    public static final String TAG7 = "VipPrivacyDetailActivity";
    public static final boolean DEBUG5 = false;

    /**
     * Tries three ways to open developer settings in turn: the standard action, an explicit
     * component in the system settings app, then a plain action string. Each failure, such as no
     * matching activity, falls through to the next, and if all three fail nothing happens.
     */
    private void launchSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } catch (Exception e) {
            try {
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings");
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.setAction("android.intent.action.View");
                startActivity(intent);
            } catch (Exception e2) {
                try {
                    startActivity(new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception e3) {
                    // 暂不作处理
                }
            }
        }
    }

    private void getStayDuration() {
        // The posted refresh runs later on the main thread; together with the onResume call, the
        // rows are evaluated by both paths.
        getWindow().getDecorView().post(new RefreshStatusRunnable(this));
    }

    private void getLifeDuration() {
        if (DeviceIdProvider.isDevelopRisky()) {
            developLayout.setEnabled(true);
            developText.setText("存在安全隐患");
            developText.setTextColor(ColorResolver2.getColor(R.color.color_ffe53238));
            // The arrow marks a row with a risk that can be tapped; the other branch swaps in the
            // finish icon.
            Drawable np = AppContext.getContext().getResources().getDrawable(R.drawable.home_vip_arrow_right);
            developStatus.setImageDrawable(np);
        } else {
            developLayout.setEnabled(false);
            developText.setText("安全");
            developText.setTextColor(ColorResolver2.getColor(R.color.color_999999));
            Drawable np = AppContext.getContext().getResources().getDrawable(R.drawable.heon_vip_privacy_finish);
            developStatus.setImageDrawable(np);
        }
        // Any clipboard text counts as a risk, and the clear button is shown in place of the
        // status icon. The listener sits on the whole pasteLayout, so a tap anywhere on the
        // enabled row clears the clipboard.
        if (!StringUtils2.isEmpty((CharSequence) ClipboardUtils2.getClipboardText())) {
            pasteLayout.setEnabled(true);
            privacyText.setText("存在剪切板内容");
            privacyText.setTextColor(ColorResolver2.getColor(R.color.color_ffe53238));
            clearPasteButton.setVisibility(View.VISIBLE);
            privacyStatus.setVisibility(View.GONE);
        } else {
            pasteLayout.setEnabled(false);
            privacyText.setText("安全");
            privacyText.setTextColor(ColorResolver2.getColor(R.color.color_999999));
            clearPasteButton.setVisibility(View.GONE);
            privacyStatus.setVisibility(View.VISIBLE);
        }
        if (DeviceIdProvider.isUsbRisky()) {
            usbLayout.setEnabled(true);
            usbText.setText("存在安全隐患");
            usbText.setTextColor(ColorResolver2.getColor(R.color.color_ffe53238));
            Drawable np = AppContext.getContext().getResources().getDrawable(R.drawable.home_vip_arrow_right);
            usbStatus.setImageDrawable(np);
        } else {
            usbLayout.setEnabled(false);
            usbText.setText("安全");
            usbText.setTextColor(ColorResolver2.getColor(R.color.color_999999));
            Drawable np = AppContext.getContext().getResources().getDrawable(R.drawable.heon_vip_privacy_finish);
            usbStatus.setImageDrawable(np);
        }
    }

    /**
     * Must run after setContentView and before any getLifeDuration call, because it assigns every
     * view field that method reads; an earlier refresh would hit null fields.
     */
    private void reportPvDestroy() {
        titleView = findViewById(R.id.tv_title);
        titleView.setText("隐私泄漏风险");
        View findViewById = findViewById(R.id.title_layout);
        findViewById.setOnClickListener(new BackClickListener3(this));
        pasteLayout = findViewById(R.id.ll_paste_layout);
        usbLayout = findViewById(R.id.ll_usb_layout);
        developLayout = findViewById(R.id.ll_develop_layout);
        developText = findViewById(R.id.tv_develop_content);
        usbText = findViewById(R.id.tv_usb_content);
        privacyText = findViewById(R.id.tv_privacy_content);
        privacyStatus = findViewById(R.id.iv_privacy_status);
        usbStatus = findViewById(R.id.iv_usb_status);
        developStatus = findViewById(R.id.iv_develop_status);
        clearPasteButton = findViewById(R.id.btn_clear_paste_content);
        pasteLayout.setOnClickListener(new PasteClearClickListener(this));
        usbLayout.setOnClickListener(new DevelopSettingsClickListener(this));
        developLayout.setOnClickListener(new DevelopLayoutClickListener(this));
    }

    /**
     * reportPvShow and reportPvLeave both only call launchSettings, so openDevelopSettings and
     * openUsbSettings open the same settings screen.
     */
    private void reportPvShow() {
        launchSettings();
    }

    private void reportPvLeave() {
        launchSettings();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VipPrivacyDetailActivity.class);
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * getLifeDuration is private, so the listeners and the runnable reach it through this static
     * method.
     */
    public static void refresh(VipPrivacyDetailActivity vipPrivacyDetailActivity) {
        vipPrivacyDetailActivity.getLifeDuration();
    }

    public static void openUsbSettings(VipPrivacyDetailActivity vipPrivacyDetailActivity) {
        vipPrivacyDetailActivity.reportPvLeave();
    }

    public static void openDevelopSettings(VipPrivacyDetailActivity vipPrivacyDetailActivity) {
        vipPrivacyDetailActivity.reportPvShow();
    }

    @Override
    public void onCreate(@NullableParam Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_privacy_detail);
        reportPvDestroy();
        getStayDuration();
    }

    @Override
    public String getPageName() {
        return "vip_privacy_detail_page";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes every row on each resume, so returning from the settings screen or another
        // app shows the current clipboard and risk state.
        getLifeDuration();
    }
}

// Stand-in for the mediation ad SDK (no network, no account, no money): its default config, the
// small registry of the unit ids it serves, and the plain ad page its full-screen units show.
package app.cleaner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AdDefaults {

    /**
     * The SDK's default config. Its adId is the fallback unit a request may name through
     * AdProviderParams; empty, so no fallback unit is set.
     */
    public static final AdDefaults defaultConfig = new AdDefaults("");

    /** Error code answered for a unit id that is not served. */
    static final String NO_FILL = "-3001";
    static final int PLACEHOLDER_COLOR = 0xFF78909C;
    static final String AD_TITLE = "广告";
    static final String AD_TEXT = "这是一条示例广告";
    static final String AD_ACTION = "查看详情";

    private static final Set<String> SERVED_UNITS = Collections.synchronizedSet(new HashSet<>());

    public final String adId;

    private AdDefaults(String adId) {
        this.adId = adId;
    }

    /**
     * Makes the stand-in serve ads for this unit id; requests for any other id fail with an AdError.
     */
    public static void register(String unitId) {
        if (!TextUtils.isEmpty(unitId)) {
            SERVED_UNITS.add(unitId);
        }
    }

    public static void unregister(String unitId) {
        SERVED_UNITS.remove(unitId);
    }

    public static boolean isServed(String unitId) {
        return unitId != null && SERVED_UNITS.contains(unitId);
    }

    /**
     * Null when the unit is served, otherwise the load error answered for it.
     */
    static AdError checkUnit(String unitId) {
        if (isServed(unitId)) {
            return null;
        }
        return new AdError(NO_FILL, "no ad for unit id " + unitId);
    }

    /**
     * The plain ad page: a title, a line of text and an action line on a solid colour. Tapping the
     * action line is a click; tapping anywhere else closes the page.
     */
    static View buildPage(Context context, Runnable onClick, Runnable onClose) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(PLACEHOLDER_COLOR);
        page.addView(line(context, AD_TITLE, 24));
        page.addView(line(context, AD_TEXT, 16));
        TextView action = line(context, AD_ACTION, 16);
        action.setOnClickListener(v -> onClick.run());
        page.addView(action);
        page.setOnClickListener(v -> onClose.run());
        return page;
    }

    /**
     * Shows the ad page as a full-screen dialog; onClose runs once when the dialog goes away. Over
     * an activity that is already finishing the page opens as its own screen instead (null then).
     */
    static Dialog openFullScreen(Activity activity, Runnable onClick, Runnable onClose) {
        if (activity.isFinishing()) {
            AdPageActivity.open(activity, onClick, onClose);
            return null;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(buildPage(activity, onClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    private static TextView line(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }
}

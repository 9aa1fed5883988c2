/*
 * Makes a piece of text tappable; each tap goes to the static openWebPage of UserWarrantActivity,
 * with the activity given at construction.
 */
package app.cleaner;

import android.text.style.ClickableSpan;
import android.view.View;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final UserWarrantActivity activity;

    public PrivacyLinkSpan(UserWarrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull View widget) {
        // Opens About's privacy URL with its fixed title through the activity's popup page.
        UserWarrantActivity.openWebPage(this.activity, "http://p.appsite.example/legal/privacy.html", "隐私协议");
    }
}

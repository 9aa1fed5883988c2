/*
 * Clickable text span that, on tap, asks the consent activity to open the service terms web page
 * in its popup page.
 */
package app.cleaner;

import android.text.style.ClickableSpan;
import android.view.View;

public final class AgreementLinkSpan extends ClickableSpan {
    public final UserWarrantActivity activity;

    public AgreementLinkSpan(UserWarrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull View widget) {
        UserWarrantActivity.openWebPage(this.activity, "http://terms.example/service.html", "用户服务条款");
    }
}

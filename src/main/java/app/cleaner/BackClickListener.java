/*
 * Click handler that forwards every click to the cooldown activity's back handling, so a view acts
 * like the system back key.
 */
package app.cleaner;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final CoolDownActivity activity;

    public BackClickListener(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

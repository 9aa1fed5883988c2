/*
 * Bound to one BoostMainActivity, it forwards taps to onBackPressed, so the activity's own back
 * handling also runs for the title bar.
 */
package app.cleaner;

import android.view.View;

/**
 * A tap on the title bar of the boost screen takes the same path as the back key.
 */
public class TitleClickListener2 implements View.OnClickListener {

    public final BoostMainActivity activity;

    public TitleClickListener2(BoostMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

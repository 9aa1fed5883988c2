/*
 * Forwards clicks on the power-save screen's back button to onBackPressed, so the click behaves
 * like the system back key.
 */
package app.cleaner;

import android.view.View;

/**
 * 返回按钮点击监听器
 */
public class BackClickListener2 implements View.OnClickListener {

    public final PowerSaveActivity activity;

    public BackClickListener2(PowerSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

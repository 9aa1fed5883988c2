/*
 * Activity shrunk to a 1x1 pixel window in the top-left corner with transparent system bars. It
 * sends its task to the background on create, on new intent and on resume, so it stays out of
 * sight. A static field holds the most recently created instance, and finish turns off the closing
 * transition.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class TransparentActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set on each create; getInstance returns the most recently created instance.
        instance = this;

        Window window = this.getWindow();
        // LEFT|TOP gravity with x and y at 0 and a 1x1 size pins the window to one pixel in the
        // corner.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = 1;
        attributes.height = 1;
        window.setAttributes(attributes);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 全透明实现
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4 全透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        moveToBack();
    }

    private void moveToBack() {
        try {
            // moveTaskToBack(true) moves the whole task back even when this activity is not the
            // task's root; any exception is ignored.
            moveTaskToBack(true);
        } catch (Exception e) {

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        moveToBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called again on each resume, so bringing the task forward sends it straight back.
        moveToBack();
    }


    // 持有当前的Activity
    public static TransparentActivity instance;

    public static TransparentActivity getInstance() {
        return instance;
    }

    @Override
    public void finish() {
        super.finish();
        // 关闭转场动画
        overridePendingTransition(0, 0);
    }
}

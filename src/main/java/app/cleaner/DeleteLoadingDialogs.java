/*
 * Builds and shows a transparent, top-aligned loading dialog for an Activity, where a Back press
 * closes both the dialog and the Activity.
 */
package app.cleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class DeleteLoadingDialogs {
    public static AlertDialog createLoadingDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The context must be an Activity or the cast throws; a finishing Activity gets the dialog
        // back unshown.
        if (((Activity) context).isFinishing()) {
            return dialog;
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
          // Repeated Back events from a held key are ignored; returning false leaves the event
          // unconsumed.
          if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
                dialog.dismiss ();
                ((Activity) context).finish();
                return false;
            }
            return false;
        });
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
        // The layout is set after show(), since showing an AlertDialog installs its own content,
        // which would replace an earlier one.
        window.setContentView(R.layout.dialog_space_delete_loading);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

}

/*
 * Progress listener that passes each progress value to the activity as a cooling value. When the
 * scan finishes it registers itself on the controller and starts that controller.
 */
package app.cleaner;

import java.util.List;

public class CoolDownCallback implements ProgressListener {
    public final CoolDownActivity activity;
    public final CoolDownController coolDownController;

    public CoolDownCallback(CoolDownActivity coolDownActivity, CoolDownController coolDownController) {
        this.activity = coolDownActivity;
        this.coolDownController = coolDownController;
    }

    @Override // app.cleaner.ProgressListener
    public void onProgress(int i) {
        // The int progress is widened to float before it is passed as the cooling value.
        CoolDownActivity.callStartCooling(this.activity, i * 1.0f);
    }

    @Override // app.cleaner.ProgressListener
    public void onFinished(List<ScanItem2> list) {
        this.coolDownController.setListener(this);
        this.coolDownController.start();
    }
}

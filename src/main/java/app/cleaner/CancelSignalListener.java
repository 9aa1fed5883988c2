/*
 * Links a CancellationSignal to a LoadTask: on cancel, it runs the task's cancelHandler first and
 * then calls cancel(false) on the task.
 */
package app.cleaner;

import android.os.CancellationSignal;

public class CancelSignalListener implements CancellationSignal.OnCancelListener {

  public final LoadTask loadTask;
  @SuppressWarnings("deprecation")
  public CancelSignalListener(LoadTask loadTask) {
    this.loadTask = loadTask;
  }
  @SuppressWarnings("deprecation")
  @Override
  public void onCancel() {
    loadTask.cancelHandler.onCancel();
    loadTask.cancel(false);
  }
}

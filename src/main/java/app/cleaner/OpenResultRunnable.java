/*
 * Posted by ScanAnimatorListener 500 ms after the main-page scan animation ends, and reads the
 * activity through that listener's page field. Unless the activity is already finishing, it hides
 * the first animation layout. With pending items it opens VirusDetailActivity, passing the items,
 * open type and source names. Otherwise it lets the main activity finish with its result.
 */
package app.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

public class OpenResultRunnable implements Runnable {
    public final ScanAnimatorListener listener;

    public OpenResultRunnable(ScanAnimatorListener scanAnimatorListener) {
        this.listener = scanAnimatorListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // This task runs after a delay, so the page may already be closing; the check keeps a
        // closing page from starting a new one.
        if (!this.listener.page.isFinishing()) {
            VirusMainActivity.getFirstAnimLayout(this.listener.page).setVisibility(View.GONE);
            if (VirusMainActivity.hasPendingItems(this.listener.page)) {
                Intent intent = new Intent(this.listener.page, VirusDetailActivity.class);
                Bundle bundle = new Bundle();
                // The item list is cast to Serializable, so the list the activity holds must be
                // serializable or this cast throws.
                bundle.putSerializable("virus_data", (Serializable) VirusMainActivity.getVirusItems(this.listener.page));
                bundle.putInt("args_open_type_i", this.listener.page.getOpenType());
                intent.putExtra("FROM_SOURCE", this.listener.page.getPageName());
                intent.putExtra("ROOT_FROM_SOURCE", this.listener.page.getRootFromSource());
                intent.putExtras(bundle);
                this.listener.page.startActivity(intent);
                // Finishing right after the start keeps the scan page out of the back stack, so
                // pressing back on the detail page does not return here.
                this.listener.page.finish();
                return;
            }
            VirusMainActivity.finishWithResult(this.listener.page);
        }
    }
}

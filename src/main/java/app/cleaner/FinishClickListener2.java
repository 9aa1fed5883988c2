/*
 * Click handler that closes the transition activity it was built with whenever its view is tapped,
 * with no confirmation step.
 */
package app.cleaner;

import android.view.View;

public class FinishClickListener2 implements View.OnClickListener {
    public final VirusTransitionActivity host;

    public FinishClickListener2(VirusTransitionActivity virusTransitionActivity) {
        this.host = virusTransitionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.host.finish();
    }
}

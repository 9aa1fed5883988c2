/*
 * Makes a view act as a back button by forwarding its click to the owning activity's
 * onBackPressed.
 */
package app.cleaner;

import android.view.View;

public class BackClickListener5 implements View.OnClickListener {

    public final VirusScenesActivity owner;

    public BackClickListener5(VirusScenesActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }


}

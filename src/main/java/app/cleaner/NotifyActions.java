/*
 * Every button method passes a fixed route path to open. open adds a bundle that names the
 * notification as both the direct and the root origin, then hands both to ActivityStarter.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;

/**
 * What the ongoing notification's buttons do: each opens its tool in a new task, with the
 * notification as the page it came from.
 */
public class NotifyActions {

    public final Context context;

    public NotifyActions(Context context) {
        // Keeps only the application context, so holding this object does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public void onBoost() {
        open("/boost/boost");
    }

    public void onJunkClean() {
        open("/garbage_clean/garbage_clean");
    }

    public void onCpuCool() {
        open("/cool_down/cool_down");
    }

    public void onBatterySaver() {
        open("/save_power/save_power");
    }

    public void onAntiVirus() {
        open("/antivirus/scan");
    }

    private void open(String path) {
        Bundle bundle = new Bundle();
        // Both origin keys get the notification value, so the opened page and any page it leads on
        // to see the same origin.
        bundle.putString(PageIds.FROM_SOURCE, PageIds.NOTIFICATION_PAGE);
        bundle.putString(PageIds.ROOT_FROM_SOURCE, PageIds.NOTIFICATION_PAGE);
        ActivityStarter.startActivity(context, bundle, path);
    }
}

/*
 * Watches main notify events for MainActivity. On the app handler, the value 103 reloads the exit
 * ad and every other value is ignored.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

public class MainNotifyObserver implements Observer<Integer> {

    public final MainActivity owner;

    public MainNotifyObserver(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer value) {
        AppContext.getHandler().post(() -> {
            if (value == 103) {
                MainActivity.loadAdFor(owner);
            }
        });
    }
}

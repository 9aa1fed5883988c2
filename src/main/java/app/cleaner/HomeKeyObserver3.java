/*
 * Observer of SceneEvent values that reacts only to HOME_KEY. It cancels the scenes activity's
 * animations first and then marks that a finish is requested; every other event is ignored.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

public class HomeKeyObserver3 implements Observer<SceneEvent> {
    public final VirusScenesActivity host;

    public HomeKeyObserver3(VirusScenesActivity virusScenesActivity) {
        this.host = virusScenesActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(SceneEvent sceneType) {
        if (sceneType == SceneEvent.HOME_KEY) {
            VirusScenesActivity.cancelAnimations(this.host);
            VirusScenesActivity.setFinishRequested(this.host, true);
        }
    }
}

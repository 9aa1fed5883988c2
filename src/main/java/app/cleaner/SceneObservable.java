/*
 * Process-wide java.util.Observable that passes SceneEvent values to its observers. The
 * suppressNext flag drops exactly one following event.
 */
package app.cleaner;

import java.util.Observable;

public class SceneObservable extends Observable {
    public volatile boolean suppressNext = false; //处理不必要执行的事件

    public static volatile SceneObservable INSTANCE;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static SceneObservable getInstance() {
        if (INSTANCE == null) {
            synchronized (SceneObservable.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SceneObservable();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Example: with suppressNext true, postEvent(SCREEN_ON) notifies nobody and clears the flag,
     * so the next post is delivered. setChanged is required because notifyObservers does nothing
     * unless the changed flag is set.
     */
    public void postEvent(SceneEvent event) {
        if (suppressNext) {
            suppressNext = false;
            return;
        }

        setChanged();
        notifyObservers( event );
    }

}

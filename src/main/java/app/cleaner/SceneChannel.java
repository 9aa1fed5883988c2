/*
 * Holds the LiveEventBus channel name that the watchers post SceneEvent values to.
 */
package app.cleaner;

public class SceneChannel {

    public static final String SCENES_CHANNEL = "scenes";

}

package app.cleaner;

/**
 * A user's confirmation, as passed to ActionHandler.ActionCallback.
 */
public class ActionEvent {
}

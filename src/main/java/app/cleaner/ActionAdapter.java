package app.cleaner;

/**
 * Storage permission callback of the home cards: grant and success open the page, denial and
 * cancel do nothing.
 */
public interface ActionAdapter extends ActionCallback {
}

/*
 * Callback with one method for each choice of a page's exit confirmation.
 */
package app.cleaner;

/** The two buttons of a page's exit confirmation: go on, or leave. */
public interface ExitConfirmCallback {
    void onContinue();

    void onExitConfirmed();
}

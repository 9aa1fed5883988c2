/*
 * Callback that MainActivity invokes just before it displays its exit page.
 */
package app.cleaner;

public interface ExitPageListener {
    void onExitPageDismissed();
}

/*
 * Back key callback; returning true tells BaseActivity.onKeyDown the press was handled, which
 * stops the default handling.
 */
package app.cleaner;

public interface BackKeyListener {

    boolean onBackKeyPressed();
}

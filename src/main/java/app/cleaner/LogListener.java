/*
 * Receives coded log events with a tag and an object, and plain text messages.
 */
package app.cleaner;

public interface LogListener {

    void onLog(int errCode, String tag, Object object);

    void onMessage(String message);
}

// Stand-in for the log-upload SDK's upload callback: an upload that hears of its events, a success ending it with
// finish() and a failure reaching onEvent() with its code.
package app.cleaner;

/** An upload with its events. */
public interface Callback extends ReportConfig {
    void onEvent(int event);

    void finish();

    @Override
    default void onSuccess() {
        finish();
    }

    @Override
    default void onFailure(int code) {
        onEvent(code);
    }
}

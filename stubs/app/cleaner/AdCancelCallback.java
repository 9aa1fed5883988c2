// Stand-in for the mediation ad SDK: the listener of a native ad's "close this ad" choice.
package app.cleaner;

public interface AdCancelCallback {

    /** The close choice was offered. */
    void onShow();

    /** The choice was dropped; the ad stays. */
    void cancel();

    /** The user chose to close the ad. */
    void onSelected();
}

/*
 * Declares only the contract: start, pause and resume, cancel and clean, one setter and an
 * attach/detach pair for ScanCallback listeners.
 */
package app.cleaner;

/** Control of the junk scan: start, pause, resume, cancel, clean and its callbacks. */
public interface ScanControl {
    void startScan();

    void pause();

    void resume();

    void cancel();

    void clean();

    void setCallback(ScanCallback callback);

    void attachCallback(ScanCallback callback);

    void detachCallback(ScanCallback callback);
}

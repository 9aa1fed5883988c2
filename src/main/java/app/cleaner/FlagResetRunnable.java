/*
 * Runnable that, when run, passes the held FlagHolder and false to FlagHolder.setFlag.
 */
package app.cleaner;

public class FlagResetRunnable implements Runnable {

    public final FlagHolder owner;
    public FlagResetRunnable(FlagHolder flagHolder) {
        owner = flagHolder;

    }
    @Override
    public void run() {
        FlagHolder.setFlag(owner, false);
    }
}

/*
 * Deferred start-up hook whose only work is to call getInstance on the two remote-config
 * singletons.
 */
package app.cleaner;

/**
 * Start-up work of the main process that can wait until the first frames are drawn: the
 * remote-config modules start listening for changes of their keys.
 */
public final class DeferredInit {

    /**
     * The notify config is touched first, then the wrapper config.
     */
    public static void run(MainApplication app) {
        NotifyConfig.getInstance();
        WrapperCloudConfig.getInstance();
    }
}

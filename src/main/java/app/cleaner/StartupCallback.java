/*
 * Reacts to the config outcome in the main process only. On success it starts monitoring, the scan
 * service, notifications and deferred init. On failure it schedules a readiness check for two
 * minutes later.
 */
package app.cleaner;

import com.beaandroidsi.acctshome.R;

public class StartupCallback implements AppConfig.Listener {

    public final MainApplication app;

    public StartupCallback(MainApplication app) {
        this.app = app;
    }

    @Override
    public void onSuccess() {
        if (!ProcessHelper.isMainProcess()) {
            return;
        }

        MonitorManager.getInstance().start();
        // initSdk runs refreshConfig, which starts the scan manager if one is registered.
        MainApplication.initSdk(app);
        NotifySdk.init(app, new NotifyActions(app));

        ImageLoader.getInstance().post(() -> {
            DeferredInit.run(app);
        });

    }

    @Override
    public void onFailure() {
        if (!ProcessHelper.isMainProcess()) {
            return;
        }

        DelayedRunner.scheduleRefresh();

    }

}

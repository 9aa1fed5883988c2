/*
 * Sets up the application process. attachBaseContext lifts reflection limits, initializes MMKV,
 * records processName and initializes app config. onCreate records the start time, stops early in
 * skipped processes, and starts config with a StartupCallback plus a lambda that initializes
 * stats. Then, in the main process only, it runs monitoring, crash reporting and, once config is
 * ready, the scan service, notifications, the permission listener and deferred init. scheduleLoad
 * relies on the handler created in that main-process branch.
 */
package app.cleaner;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beaandroidsi.acctshome.R;
import com.tencent.mmkv.MMKV;

import me.weishu.reflection.Reflection;

public class MainApplication extends BaseApplication {
    public static final String LOG_TAG = "App --> ";
    public static final boolean DEBUG = false;

    public Handler handler;

    /**
     * Set in attachBaseContext and read later as the channel for config and stats setup.
     */
    public static String processName;

    /**
     * Entry used by StartupCallback; it only runs refreshConfig on the given app.
     */
    public static void initSdk(MainApplication app) {
        app.refreshConfig();
    }

    private void stopTimers() {
    }

    private void initCrashReporter() {
        CrashReporter.init(this);
    }

    private void initMonitor() {
        Analytics.init();
    }

    /**
     * Does nothing when no ScanManager is registered with the service locator.
     */
    private void refreshConfig() {
        ScanManager manager = ServiceLocator.getService(ScanManager.class);
        if (manager != null) {
            manager.start();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Restrictions are lifted first, before any other setup in this method.
        Reflection.unseal(this);
        // Initialized in attachBaseContext, so key-value storage is ready before onCreate runs.
        MMKV.initialize(this);

        getPackageName();
        // processName must be set before AppConfig.init, whose channel and supplier lambda read
        // it.
        processName = getProcessName(base);

        AppConfig.init(this,
                new AppConfigInfo
                        .Builder("YOUR_APP_KEY")
                        .setChannel(processName)
                        .setSecret("YOUR_APP_SECRET")
                        .setTag("YOUR_APP_ID")
                        .setPackageName(getPackageName())
                        .build(),
                () -> processName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Recorded before the process guard check, so it is set even when the rest of onCreate is
        // skipped.
        long startTime = System.currentTimeMillis();
        SplashTimeHolder.lastTime = startTime;

        // A skipped process returns before any config or SDK start.
        if (ProcessGuard.isSkipped((Context) this)) {
            return;
        }

        ProcessGuard.start(this);

        // Inside this lambda, stats init is not limited to the main process; only the background
        // tasks and ad config are.
        AppConfig.start(new StartupCallback(this), () -> {
            String processName1 = processName;
            Context context = (Context) this;
            StatsSdk.init(context, new StatsConfig
                    .Builder("YOUR_APP_KEY")
                    .setChannel(processName1)
                    .setSecret("YOUR_APP_SECRET")
                    .build());
            if (ProcessHelper.isMainProcess()) {
                BackgroundTasks.start();
                AdControlConfig.getInstance();
            }
        });

        ProcessHelper.initProcess();

        if (ProcessHelper.isMainProcess()) {
            // This is the only place the handler is created, so scheduleLoad's delayed path needs
            // this branch to have run.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            initMonitor();
            initCrashReporter();

            AppStateChecker.check();

            // If config is not ready, the rest is skipped here; StartupCallback.onSuccess performs
            // the same monitor, scan, notification and deferred init steps.
            if (!AppConfig.isReady()) {
                return;
            }

            MonitorManager.getInstance().start();

            refreshConfig();
            NotifySdk.init(this, new NotifyActions(this));

            PermissionStore.getInstance()
                    .register(new PermissionListener(this));

            // Refreshes the notification now if permission was already granted; PermissionListener
            // covers a later grant.
            if (PermissionUtils.hasPermission((Context) this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                NotifySdk.updateNotification(this, OngoingConstants.ID_RUBBISH_CLEAN, true);
            }

            PackageQuery.setContext((Context) this);

            // Deferred init is posted to the image loader, not run inline.
            ImageLoader.getInstance().post(() -> DeferredInit.run(this));
        }

    }

    // Reports the key once, no earlier than the given delay after the config start time.
    private void scheduleLoad(String packageName, long delay) {
        // A stored true flag means the name was already reported, so nothing is scheduled.
        if (MmkvSettings.getBoolean(packageName, false)) {
            return;
        }

        // Measured from the config start time; for example, delay 5000 with elapsed 6000 reports
        // at once.
        long elapsed = System.currentTimeMillis() - AppConfig.getStartTime();

        if (elapsed >= delay) {
            AppDataAnalytics.getInstance().reportName(packageName);
            MmkvSettings.putBoolean(packageName, true);
            return;
        }

        // A zero or negative elapsed waits the full delay; otherwise it waits the remainder, so
        // delay 5000 with elapsed 1200 gives 3800 ms.
        long waitTime = elapsed > 0 ? delay - elapsed : delay;

        // handler is null unless onCreate ran its main-process branch.
        handler.postDelayed(new DelayedLoader(this, packageName), waitTime);
    }

    private String getProcessName(Context context) {
        // Returns a fixed string, whatever context is passed.
        return "801221";
    }

}

/*
 * getPackageSizeInfo is looked up by reflection, because the public PackageManager API does not
 * declare it. The callback is a binder stub, so the system answers it through
 * IPackageStatsObserver.
 */
package app.cleaner;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

/**
 * Asks the package manager for a package's sizes through its hidden getPackageSizeInfo (there up
 * to Android N); the answer comes to a PackageStatsCallback on a binder thread.
 */
public final class PackageStatsHelper {
    private PackageStatsHelper() {
    }

    /** Returns false when the request could not be made, in which case no answer will come. */
    public static boolean getPackageSizeInfo(PackageManager pm, String packageName, PackageStatsCallback callback) {
        try {
            // Looked up on the runtime class with a String and an observer; where the platform
            // lacks it, NoSuchMethodException ends in false.
            Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            // The callback object itself serves as the observer, since it extends the stub.
            method.invoke(pm, packageName, callback);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    /** Receives onGetStatsCompleted(PackageStats, succeeded) for one package. */
    public abstract static class PackageStatsCallback extends IPackageStatsObserver.Stub {
    }
}

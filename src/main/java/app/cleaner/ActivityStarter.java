/*
 * Resolves a route path to an activity class name through a static table filled once when the
 * class loads. It then builds an explicit intent by that name and starts it. Only paths listed in
 * the table can be opened.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a screen by its route path. The table holds the path of each activity's
 * {@code @Route(path = ...)}, with the class name as text.
 */
public final class ActivityStarter {

    /**
     * The map is public and mutable, so a route added later is found by startActivity. Keys must
     * match exactly; slashes and case are not normalised.
     */
    public static final Map<String, String> ROUTES = new HashMap<>();

    static {
        // Classes are named as strings, so a renamed or missing activity shows up only when its
        // route is opened, not at compile time.
        ROUTES.put("/antivirus/scan", "app.cleaner.VirusScanActivity");
        ROUTES.put("/app/uninstall", "app.cleaner.AppUninstallActivity");
        ROUTES.put("/boost/boost", "app.cleaner.BoostMainActivity");
        ROUTES.put("/boost/select", "app.cleaner.BoostSelectActivity");
        ROUTES.put("/common/clean", "app.cleaner.CommonCleanActivity");
        ROUTES.put("/common/permissions_storage", "app.cleaner.StoragePermissionActivity");
        ROUTES.put("/cool_down/cool_down", "app.cleaner.CoolDownActivity");
        ROUTES.put("/garbage_clean/garbage_clean", "app.cleaner.GarbageCleanActivity");
        ROUTES.put("/home/about", "app.cleaner.AboutActivity");
        ROUTES.put("/home/feedback", "app.cleaner.FeedbackPage");
        ROUTES.put("/home/main", "app.cleaner.MainActivity");
        ROUTES.put("/home/setting", "app.cleaner.SettingActivity");
        ROUTES.put("/optimization/optimization", "app.cleaner.OptimizationActivity");
        ROUTES.put("/pop/privacy", "app.cleaner.UserWebViewActivity");
        ROUTES.put("/reward/security_check", "app.cleaner.SecurityCheckActivity");
        ROUTES.put("/save_power/save_power", "app.cleaner.PowerSaveActivity");
        ROUTES.put("/short_video/scan", "app.cleaner.ShortVideoActivity");
        ROUTES.put("/space_file/big", "app.cleaner.BigFileCleanFragment");
        ROUTES.put("/space_file/category", "app.cleaner.SpaceFileCategoryPage");
        ROUTES.put("/space_file/empty", "app.cleaner.SpaceEmptyActivity");
        ROUTES.put("/space_file/redundant", "app.cleaner.RedundantFileActivity");
        ROUTES.put("/space_file/similar", "app.cleaner.SimilarPicActivity");
        ROUTES.put("/space_file/small", "app.cleaner.SmallFileCleanActivity");
        ROUTES.put("/user/agree", "app.cleaner.UserWarrantActivity");
        ROUTES.put("/user/agreestay", "app.cleaner.UserWarrantStayActivity");
        ROUTES.put("/user/splash", "app.cleaner.SplashActivity");
        ROUTES.put("/wxclean/scan", "app.cleaner.WxCleanScanActivity");
    }

    /**
     * The bundle becomes the extras; a context that is not an activity opens the screen in a new
     * task. A path that no activity carries throws IllegalArgumentException.
     */
    public static void startActivity(Context context, Bundle bundle, String path) {
        // The lookup happens before any intent is built, so an unknown path leaves nothing
        // started.
        String className = ROUTES.get(path);
        if (className == null) {
            throw new IllegalArgumentException("No activity carries the route " + path);
        }
        Intent intent = new Intent();
        // setClassName takes the package from the context, so each class must be registered under
        // this app's package.
        intent.setClassName(context, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The platform refuses to start an activity from a non-activity context, such as the
        // application or a service, without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in
        // that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

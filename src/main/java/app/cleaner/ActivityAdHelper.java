/*
 * Offers a static splash-ad call that takes an activity and an ad id.
 */
package app.cleaner;

import android.app.Activity;

public class ActivityAdHelper {

    public static void showSplashAd(Activity activity, String adId) {
    }
}

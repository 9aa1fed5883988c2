package app.cleaner;

public class AdLoader3 {

    /**
     * Loads the ad for the placement and shows it in the same call.
     */
    public static void showAd(AdManager adManager, AdRequest config, int placement) {
        NativeAdAttacher attacher = adManager.getAdLoader().load(placement, config);
        attacher.show();
    }
}

package app.cleaner;

public class AdLoader3 {

    /**
     * Puts the fragment into the container view, in place of what it holds, and commits.
     */
    public static void showAd(CardCache adManager, androidx.fragment.app.Fragment config, int placement) {
        CardTransaction attacher = adManager.beginTransaction().replace(placement, config);
        attacher.commit();
    }
}

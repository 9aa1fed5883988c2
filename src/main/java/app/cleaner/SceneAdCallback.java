/*
 * Fullscreen-ad callback for the no-ad result screen: only closing the ad acts, falling back to
 * adding a native ad item to the result list.
 */
package app.cleaner;

public final class SceneAdCallback implements AdCallback2 {
    public final CleanResultSceneNoAdActivity activity;
    public final CommonAdapter adapter;

    public SceneAdCallback(CleanResultSceneNoAdActivity activity, CommonAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdImpressed() {
    }

    @Override
    public void onAdClosed() {
        CleanResultSceneNoAdActivity.tryToShowAd(activity, adapter);
    }
}

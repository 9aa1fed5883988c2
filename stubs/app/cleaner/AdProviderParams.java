// Stand-in for the mediation ad SDK: the fallback network settings of a request. adId names a
// fallback unit that is served when the request's own unit is not.
package app.cleaner;

public class AdProviderParams {

    public final AdPlatform platform;
    public final String appId;
    public final String appKey;
    public final String adId;

    public AdProviderParams(AdPlatform platform, String appId, String appKey, String adId) {
        this.platform = platform;
        this.appId = appId;
        this.appKey = appKey;
        this.adId = adId;
    }
}

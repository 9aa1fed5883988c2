/*
 * Base for ad sources. It keeps the name given at construction and declares hooks that subclasses
 * supply: config loading, id normalizing, unit lookup for each category, and recording the last
 * show time.
 */
package app.cleaner;

public abstract class AdSourceBase implements AdSource, AdProvider {
    public final String sourceName;

    public AdSourceBase(String name) {
        this.sourceName = name;
    }

    public abstract AdConfig2 loadConfig(String str);

    public abstract String normalizeTemplateId(String str);

    public abstract String normalizeInterstitialId(String str);

    public abstract AdUnit getInterstitialUnit(String str);

    public abstract AdUnit getTemplateUnit(String str);

    public abstract AdUnit getSecondaryUnit(String str);

    public abstract AdUnit getRenderUnit(String str);

    public abstract void recordLastTime(String str);
}

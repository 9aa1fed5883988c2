/*
 * Picks the ad source for an id or position and creates it lazily. Five-character keys go to the
 * in-source and all other keys go to the import source. Each source is built on first request and
 * kept in a static map under its fixed name, so later calls reuse that instance.
 */
package app.cleaner;

import java.util.HashMap;

/**
 * Provider registry.
 */
public class AdProviderRegistry {

    public static String inSourceName = AdUnitIds.IN_SOURCE_NAME;
    public static String importSourceName = "gromore_import";

    public static final HashMap<String, AdSourceBase> inSources = new HashMap<>();
    public static final HashMap<String, AdSourceBase> importSources = new HashMap<>();

    public static AdSourceBase getInSource() {
        AdSourceBase provider = inSources.get(inSourceName);
        // A provider is created only when the configured name matches the built-in name, ignoring
        // case; any other name with no registered entry yields null.
        if (provider == null
                && inSourceName.equalsIgnoreCase(AdUnitIds.IN_SOURCE_NAME)) {
            provider = new GromoreInSource();
            inSources.put(AdUnitIds.IN_SOURCE_NAME, provider);
        }
        return provider;
    }

    public static AdSourceBase getImportSource() {
        AdSourceBase provider = importSources.get(importSourceName);
        if (provider == null
                && importSourceName.equalsIgnoreCase("gromore_import")) {
            provider = new GromoreImportSource();
            importSources.put("gromore_import", provider);
        }
        return provider;
    }

    /**
     * Example: "20001" has length 5 and goes to getInSource, while null, "" or "123456" fall
     * through to getImportSource.
     */
    public static AdSourceBase getSource(String adIdOrPos) {
        if (adIdOrPos != null
                && adIdOrPos.length() == 5) {
            return getInSource();
        }

        return getImportSource();
    }
}

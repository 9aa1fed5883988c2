/*
 * Defines a string-keyed store of cached scan results, with put and get, and the mutable record it
 * holds for one app. Callers fill the record's public fields directly, and nothing checks them
 * here. Cache managers and filters later read ttl, cloudCacheTime, applicationVersion and
 * tclCloudResult to decide whether an entry can still be served.
 */
package app.cleaner;

public interface CacheBackend {

    public Object put(String id, CacheEntry cacheItem);

    public CacheEntry get(String id);

    /**
     * Plain holder with no validation, so any field may be null or left at its default when it is
     * stored.
     */
    public static class CacheEntry{
        public String packageName;
        public String cacheKey;
        public String appName;
        public String applicationVersion;
        public int scanState;
        /**
         * Kept as text but parsed with Long.valueOf by FreshTimeFilter and added to
         * cloudCacheTime, so a null or non-numeric value makes that check throw instead of
         * returning.
         */
        public String ttl;
        public String virusName;
        public String virusDescription;
        public int from;
        public int typeInt = -10000;
        public String type;
        public int riskLevel = -10001;
        public String tclHash;
        public String publicSourceDir;

        public String suggest;
        public String descriptionIds;
        public int versionCode;
        /**
         * The default of -1 makes TclResultFilter reject the entry until a real result is written.
         */
        public int tclCloudResult = -1;
        public int avEngineCloudResult = -1;
        /**
         * Milliseconds added to ttl when freshness is checked; the default 86400000 is 24 hours.
         */
        public String cloudCacheTime = "86400000";

        @Override
        public String toString() {
            return "CacheEntry{" +
                    "packageName='" + packageName + '\'' +
                    ", cacheKey='"+ cacheKey  + '\''+
                    ", appName='" + appName + '\'' +
                    ", applicationVersion='" + applicationVersion + '\'' +
                    ", scanState=" + scanState +
                    ", ttl='" + ttl + '\'' +
                    ", virusName='" + virusName + '\'' +
                    ", virusDescription='" + virusDescription + '\'' +
                    ", from=" + from +
                    ", typeInt=" + typeInt +
                    ", type='" + type + '\'' +
                    ", risk_level=" + riskLevel +
                    ", tclHash='" + tclHash + '\'' +
                    ", suggest='" + suggest + '\'' +
                    ", description_ids='" + descriptionIds + '\'' +
                    ", versionCode=" + versionCode +
                    ", tcl_cloud_result=" + tclCloudResult +
                    ", avengine_cloud_result=" + avEngineCloudResult +
                    ", cloud_cache_time='" + cloudCacheTime + '\'' +
                    ", publicSourceDir='" + publicSourceDir + '\'' +
                    '}';
        }
    }

}

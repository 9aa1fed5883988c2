/*
 * Static tables that map five-digit position strings to ad units, split by category. Render
 * positions start with 5, template positions with 2 and interstitial positions with 3, and a
 * secondary table starts empty. Several positions share one AdUnit instance, and the normalize
 * methods fold a run of positions onto one representative id. MediationAdSource reads these maps
 * by numeric range, so a position added here must fall inside the range used to look up its
 * category.
 */
package app.cleaner;

import java.util.HashMap;

public class AdUnitIds {

    /**
     * AdProviderRegistry registers and looks up the in-source under this name, and GromoreInSource
     * passes it to its base class.
     */
    public static final String IN_SOURCE_NAME = "gromore_in";

    public static final boolean DEBUG = false;

    /**
     * Holds positions 50001 and 50002; the ad id for 50002 is the same one stored under template
     * position 20103.
     */
    public static class RenderUnits {
        public static final String RENDER_50001 = "50001";
        public static final String RENDER_50002 = "50002";

        /**
         * Filled once in the static block; getRenderUnit reads it for positions 50000-59999.
         */
        public static final HashMap<String, AdUnit> units = new HashMap<>();
        public static String lastId = "";
        static {
            units.put(RENDER_50001, AdUnit.create("947475142", AdSlotType.NATIVE_RENDER));
            units.put(RENDER_50002, AdUnit.create("947865858", AdSlotType.NATIVE_RENDER));
        }
    }

    public static class TemplateUnits {
        public static final String TEMPLATE_20001 = "20001";
        public static final String TEMPLATE_20002 = "20002";
        public static final String TEMPLATE_20003 = "20003";
        public static final String TEMPLATE_20004 = "20004";
        public static final String TEMPLATE_20005 = "20005";
        public static final String TEMPLATE_20006 = "20006";
        public static final String TEMPLATE_20007 = "20007";
        public static final String TEMPLATE_20008 = "20008";
        public static final String TEMPLATE_20009 = "20009";
        public static final String TEMPLATE_20010 = "20010";
        public static final String TEMPLATE_20011 = "20011";
        public static final String TEMPLATE_20012 = "20012";
        public static final String TEMPLATE_20013 = "20013";
        public static final String TEMPLATE_20100 = "20100";
        public static final String TEMPLATE_20101 = "20101";
        public static final String TEMPLATE_20102 = "20102";
        public static final String TEMPLATE_20103 = "20103";
        /**
         * Lookups for positions 20000-29999 read this map, and a position with no entry resolves
         * to null.
         */
        public static final HashMap<String, AdUnit> units = new HashMap<>();

        static {
            // One unit instance shared by 20002..20010
            AdUnit sharedTemplateUnit = AdUnit.create("947475139", AdSlotType.NATIVE_TEMPLATE);
            units.put(TEMPLATE_20001, AdUnit.create("947475137", AdSlotType.NATIVE_TEMPLATE));
            units.put(TEMPLATE_20002, sharedTemplateUnit);
            units.put(TEMPLATE_20003, sharedTemplateUnit);
            units.put(TEMPLATE_20004, sharedTemplateUnit);
            units.put(TEMPLATE_20005, sharedTemplateUnit);
            units.put(TEMPLATE_20006, sharedTemplateUnit);
            units.put(TEMPLATE_20007, sharedTemplateUnit);
            units.put(TEMPLATE_20008, sharedTemplateUnit);
            units.put(TEMPLATE_20009, sharedTemplateUnit);
            units.put(TEMPLATE_20010, sharedTemplateUnit);
            units.put(TEMPLATE_20011, AdUnit.create("947477621", AdSlotType.NATIVE_TEMPLATE));
            // The template map also holds render-typed units, so the slot type comes from the
            // unit, not the range; fillConfig gives both types the native interval.
            units.put(TEMPLATE_20012, AdUnit.create("947477622", AdSlotType.NATIVE_RENDER));
            units.put(TEMPLATE_20013, AdUnit.create("947875441", AdSlotType.NATIVE_RENDER));
            units.put(TEMPLATE_20101, AdUnit.create("947865838", AdSlotType.NATIVE_TEMPLATE));
            units.put(TEMPLATE_20102, AdUnit.create("947477621", AdSlotType.NATIVE_RENDER));
            units.put(TEMPLATE_20103, AdUnit.create("947865858", AdSlotType.NATIVE_RENDER));
        }

        /**
         * Folds positions 20002 through 20010 into TEMPLATE_20100 and returns every other id
         * unchanged: "20007" becomes "20100" while "20011" stays as it is. A null argument throws
         * NullPointerException from the string switch.
         */
        public static String normalizeTemplateId(String templateId) {
            switch (templateId) {
                case TEMPLATE_20003:
                case TEMPLATE_20004:
                case TEMPLATE_20005:
                case TEMPLATE_20006:
                case TEMPLATE_20007:
                case TEMPLATE_20008:
                case TEMPLATE_20009:
                case TEMPLATE_20010:
                case TEMPLATE_20002:
                    templateId = TEMPLATE_20100;
                    break;
            }

            return templateId;
        }
    }

    /**
     * Fullscreen interstitial ad list
     */
    public static class InterstitialUnits {
        public static final String INTERSTITIAL_30001 = "30001";
        public static final String INTERSTITIAL_30002 = "30002";
        public static final String INTERSTITIAL_30003 = "30003";
        public static final String INTERSTITIAL_30004 = "30004";
        public static final String INTERSTITIAL_30005 = "30005";
        public static final String INTERSTITIAL_30006 = "30006";
        public static final String INTERSTITIAL_30007 = "30007";
        public static final String INTERSTITIAL_30008 = "30008";
        public static final String INTERSTITIAL_30009 = "30009";
        public static final String INTERSTITIAL_30010 = "30010";
        public static final String INTERSTITIAL_30011 = "30011";
        public static final String INTERSTITIAL_30012 = "30012";
        public static final String INTERSTITIAL_30013 = "30013";
        public static final String INTERSTITIAL_30100 = "30100";
        public static final String INTERSTITIAL_30101 = "30101";

        public static final HashMap<String, AdUnit> units = new HashMap<>();
        static {
            // Unit instances shared by several ids
            AdUnit primaryUnit = AdUnit.create("947475143", AdSlotType.INTERSTITIAL_FULL_SCREEN);
            // Reused for 30002 through 30010 and for 30101, so editing its fields changes all of
            // those positions.
            AdUnit sharedUnit = AdUnit.create("947475140", AdSlotType.INTERSTITIAL_FULL_SCREEN);
            units.put(INTERSTITIAL_30001, primaryUnit);
            units.put(INTERSTITIAL_30002, sharedUnit);
            units.put(INTERSTITIAL_30003, sharedUnit);
            units.put(INTERSTITIAL_30004, sharedUnit);
            units.put(INTERSTITIAL_30005, sharedUnit);
            units.put(INTERSTITIAL_30006, sharedUnit);
            units.put(INTERSTITIAL_30007, sharedUnit);
            units.put(INTERSTITIAL_30008, sharedUnit);
            units.put(INTERSTITIAL_30009, sharedUnit);
            units.put(INTERSTITIAL_30010, sharedUnit);
            // Sits among the interstitial positions but carries the REWARD type, so fillConfig
            // sets its interval to 0.
            units.put(INTERSTITIAL_30011, AdUnit.create("947718245", AdSlotType.REWARD));
            units.put(INTERSTITIAL_30012, AdUnit.create("947738788", AdSlotType.INTERSTITIAL_FULL_SCREEN));
            units.put(INTERSTITIAL_30013, AdUnit.create("947865837", AdSlotType.INTERSTITIAL_FULL_SCREEN));
            // Lookups for positions 30000-39999 read this map; 30100 shares primaryUnit with
            // 30001, and 30101 shares sharedUnit with 30002-30010.
            units.put(INTERSTITIAL_30100, primaryUnit);
            units.put(INTERSTITIAL_30101, sharedUnit);
        }

        /**
         * Maps 30002 through 30010 onto 30101, which points at the same sharedUnit they already
         * use, so the looked-up unit does not change; "30004" becomes "30101". Other ids pass
         * through, and null throws from the switch.
         */
        public static String normalizeInterstitialId(String templateId) {
            switch (templateId) {
                case INTERSTITIAL_30002:
                case INTERSTITIAL_30003:
                case INTERSTITIAL_30004:
                case INTERSTITIAL_30005:
                case INTERSTITIAL_30006:
                case INTERSTITIAL_30007:
                case INTERSTITIAL_30008:
                case INTERSTITIAL_30009:
                case INTERSTITIAL_30010:
                    templateId = INTERSTITIAL_30101;
                    break;
            }

            return templateId;
        }
    }

    /**
     * Starts empty, so getSecondaryUnit returns null for positions 60000-69999 until entries are
     * put here.
     */
    public static class SecondaryUnits {

        public static final HashMap<String, AdUnit> units = new HashMap<>();
    }
}

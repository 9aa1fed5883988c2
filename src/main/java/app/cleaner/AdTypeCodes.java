/*
 * Maps an integer placement id to a placement code string using four switch tables.
 * selectPlacement and selectFallbackPlacement each use a flag value to choose between two of the
 * tables. Each table returns a not-found marker for any id it does not list. The tables share no
 * state, so the methods can be called in any order.
 */
package app.cleaner;

public class AdTypeCodes {
    public static final boolean DEBUG_ENABLED = false;
    /**
     * This field is not final, so any code can reassign the key at run time.
     */
    public static String AD_TYPES_KEY = "TzAdTypes";
    public static final String NONE = "NONE";

    /**
     * A value of 1 selects the six-digit table, and any other value, including 0 or a negative
     * one, selects the five-digit table. For example, placementId 3 with value 1 gives "300007",
     * and with value 2 gives "30007".
     */
    public static String selectPlacement(int placementId, int value) {
        if (value == 1) {
            return placementCode300(placementId);
        }
        return placementCode30(placementId);
    }

    /**
     * Uses the same flag rule as selectPlacement, but over the 200 and 20 tables: placementId 5
     * with value 1 gives "200002", and any other value gives "20002".
     */
    public static String selectFallbackPlacement(int placementId, int value) {
        if (value == 1) {
            return placementCode200(placementId);
        }
        return placementCode20(placementId);
    }

    /**
     * Ids 5 and 8 share one code. Ids 10, 31, 32, 40 and 41 are not listed, so they yield NONE.
     */
    public static String placementCode20(int placementId) {
        switch (placementId) {
            case 1:
                return "20003";
            case 2:
                return "20009";
            case 3:
                return "20007";
            case 4:
                return "20004";
            case 5:
            case 8:
                return "20002";
            case 6:
                return "20005";
            case 7:
                return "20008";
            case 9:
                return "20006";
            case 11:
                return "20010";
            case 30:
                return "20001";
            case 33:
                return "20011";
            case 34:
                return "20012";
            case 42:
                return "20013";
            default:
                return NONE;
        }
    }

    /**
     * Lists ids 31 and 32, which the 20 table lacks, and omits 33 and 34, which it has.
     */
    public static String placementCode30(int placementId) {
        switch (placementId) {
            case 1:
                return "30003";
            case 2:
                return "30009";
            case 3:
                return "30007";
            case 4:
                return "30004";
            case 5:
            case 8:
                return "30002";
            case 6:
                return "30005";
            case 7:
                return "30008";
            case 9:
                return "30006";
            case 11:
                return "30010";
            case 30:
                return "30001";
            case 31:
                return "30100";
            case 32:
                return "30101";
            case 42:
                return "30011";
            default:
                return NONE;
        }
    }

    /**
     * Lists ids 10, 40 and 41 but not 4, 11, 30 or 42. For those four ids, selectFallbackPlacement
     * with value 1 returns "NONE". The default here is the literal "NONE", which equals NONE only
     * when compared with equals.
     */
    public static String placementCode200(int placementId) {
        switch (placementId) {
            case 1:
                return "200003";
            case 2:
                return "200009";
            case 3:
                return "200007";
            case 5:
            case 8:
                return "200002";
            case 6:
                return "200005";
            case 7:
                return "200008";
            case 9:
                return "200006";
            case 10:
                return "200010";
            case 40:
                return "200011";
            case 41:
                return "200012";
            default:
                return "NONE";
        }
    }

    /**
     * Has the same ids as the 200 table plus 42. Its default is also the literal "NONE" rather
     * than the NONE constant.
     */
    public static String placementCode300(int placementId) {
        switch (placementId) {
            case 1:
                return "300003";
            case 2:
                return "300009";
            case 3:
                return "300007";
            case 5:
            case 8:
                return "300002";
            case 6:
                return "300005";
            case 7:
                return "300008";
            case 9:
                return "300006";
            case 10:
                return "300010";
            case 40:
                return "300011";
            case 41:
                return "300012";
            case 42:
                return "30011";
            default:
                return "NONE";
        }
    }

}

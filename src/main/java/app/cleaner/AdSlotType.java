/*
 * Ad slot kinds, each carrying a numeric type code from 1 to 7 in declaration order.
 */
package app.cleaner;

public enum AdSlotType {

    NATIVE_RENDER(1),

    NATIVE_TEMPLATE(2),

    INTERSTITIAL_NEW(3),

    FULL_SCREEN(4),

    INTERSTITIAL_FULL_SCREEN(5),

    SPLASH(6),

    REWARD(7),
    ;

    public int type = 0;
    private AdSlotType(int type) {
        this.type = type;
    }
}

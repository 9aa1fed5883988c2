/*
 * Builds a lookup from each RenderMode ordinal to a fixed case number used by switch statements.
 */
package app.cleaner;

/**
 * Maps {@link RenderMode} constants to switch case numbers.
 */
public class RenderModeMap {
    /**
     * Sized to the number of constants; any ordinal left unmapped keeps the default 0.
     */
    public static final int[] $SwitchMap$app$cleaner$RenderMode = new int[RenderMode.values().length];

    static {
        // Each assignment is guarded on its own, so a missing constant leaves its slot at 0
        // without stopping the rest.
        try {
            $SwitchMap$app$cleaner$RenderMode[RenderMode.HARDWARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$cleaner$RenderMode[RenderMode.SOFTWARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$cleaner$RenderMode[RenderMode.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

package app.cleaner;

public final class CharCodes {
    public static final int toInt(char toInt) {
        codeOf(toInt);
        return toInt;
    }

    @SinceVersion(version = "1.5")
    @InlinedMember
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final char toChar(int toChar) {
        toInt('\u0000');
        if (toChar >= 0) {
            toInt('\uffff');
            if (toChar <= 65535) {
                return (char) toChar;
            }
        }
        throw new IllegalArgumentException("Invalid Char code: " + toChar);
    }

    public static final int codeOf(char c) {
        return c;
    }

    // Only carries the annotations; has no body.
    @SinceVersion(version = "1.5")
    @InlinedMember
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static void codeMarker(char c) {
    }
}

// Stand-in for Lottie's error check in its utilities: whether a load failed on the animation's JSON itself.
package app.cleaner;

import org.json.JSONException;

/** Sorts load errors. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static boolean isParseError(Throwable throwable) {
        return throwable instanceof JSONException;
    }
}

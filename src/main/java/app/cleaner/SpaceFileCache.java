/*
 * Static holder for the current SimilarGroup and a volatile dataChanged flag, which
 * DeleteConfirmListener2 raises after each deletion.
 */
package app.cleaner;

public class SpaceFileCache {

    public static SimilarGroup currentResult;

    public static void setCurrentResult(SimilarGroup sg) {
        currentResult = sg;
    }

    public static SimilarGroup getCurrentResult() {
        return currentResult;
    }

    public static volatile boolean dataChanged = false;

}

/*
 * Wraps package names of system and white-listed apps and offers a linear lookup that says whether
 * a package is skipped. Matching is exact and case-sensitive. Either list may be null, which
 * counts as empty.
 */
package app.cleaner;

import java.util.List;

/**
 * Which installed apps the security check leaves out: the system apps and the white list.
 */
public final class ScanFilter {

    /** An app that came with the system. */
    public static class SystemApp {
        public final String packageName;

        public SystemApp(String packageName) {
            this.packageName = packageName;
        }
    }

    /** An app the check trusts. */
    public static class WhiteListApp {
        public final String packageName;

        public WhiteListApp(String packageName) {
            this.packageName = packageName;
        }
    }

    /** True when the package is a system app or on the white list. */
    public static boolean isFiltered(String packageName, List<SystemApp> systemApps, List<WhiteListApp> whiteList) {
        if (systemApps != null) {
            for (SystemApp app : systemApps) {
                // The entry's packageName is dereferenced, so entries must not hold null; a null
                // argument simply never matches.
                if (app.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        if (whiteList != null) {
            for (WhiteListApp app : whiteList) {
                if (app.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        // Each call scans both lists in full when nothing matches, so cost grows with their
        // combined length.
        return false;
    }
}

/*
 * Static holder for one shared DuplicateGroup and a volatile initialized flag; the setter and
 * getter only write and read the static field.
 */
package app.cleaner;

public class AppHolder {
        public static DuplicateGroup instance;
        public static volatile boolean initialized = false;

        public static void setInstance(DuplicateGroup instance) {
            AppHolder.instance = instance;
        }

        public static DuplicateGroup getInstance() {
            return AppHolder.instance;
        }
    }

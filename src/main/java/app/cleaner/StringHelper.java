/*
 * Builds a group name by plain concatenation, so a null prefix gives text that starts with "null".
 */
package app.cleaner;

/**
 * Names of result groups.
 */
public class StringHelper {

    /**
     * The prefix followed by the group's index, e.g. ("", 3) gives "3".
     */
    public static String groupName(String prefix, int index) {
        return prefix + index;
    }
}

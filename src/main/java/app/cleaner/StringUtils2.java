/*
 * Emptiness checks that treat null like an empty text or collection. isNotEmpty is their negation,
 * so it returns false for null.
 */
package app.cleaner;

import java.util.Collection;

/**
 * Null-safe emptiness checks for texts and collections.
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        // Whitespace counts as content: a single space is not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

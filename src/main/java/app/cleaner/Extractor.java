/*
 * Single-method interface that builds a raw list from a ValueItem and may throw any exception.
 */
package app.cleaner;

import java.util.List;

/** Extracts a list of values, given the current item. */
public interface Extractor {
    List extract(ValueItem current) throws Exception;
}

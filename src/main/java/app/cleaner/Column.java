/*
 * Runtime-retained annotation whose name gives the database column for a field, so reflection can
 * read it.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The column that a field maps to. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();
}

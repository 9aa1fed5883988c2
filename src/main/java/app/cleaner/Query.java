/*
 * Runtime retention lets the SQL string be read by reflection.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The SQL that a DAO method runs. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
    String value();
}

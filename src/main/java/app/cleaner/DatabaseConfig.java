/*
 * Runtime annotation that gives a database its entity classes, its schema version (default 1) and
 * whether its schema is exported.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The tables and version of a database. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseConfig {
    Class<?>[] entities();

    int version() default 1;

    boolean exportSchema() default true;
}

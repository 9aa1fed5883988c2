/*
 * Runtime annotation naming the table that a row class maps to, readable while the program runs.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a table row class of the rules database. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Entity {
    String tableName() default "";
}

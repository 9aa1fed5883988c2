/*
 * Annotation that holds a permission name; it is kept in class files but not at run time.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The permission that the member needs. */
@Retention(RetentionPolicy.CLASS)
public @interface UsesPermission {
    String value();
}

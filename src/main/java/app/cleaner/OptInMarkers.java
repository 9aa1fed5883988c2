/*
 * Kept in class files but not readable at run time; markerClass has no default, so every use must
 * list the classes.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the markers the member needs an opt-in for. */
@Retention(RetentionPolicy.CLASS)
public @interface OptInMarkers {
    Class<?>[] markerClass();
}

/*
 * Marker annotation recording a version string, kept in class files only.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The library version that added the member. */
@Retention(RetentionPolicy.CLASS)
public @interface SinceVersion {
    String version();
}

/*
 * Kept in the compiled class but not readable through reflection at run time; markerClass takes
 * one or more marker types.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the marker the member was experimental under. */
@Retention(RetentionPolicy.CLASS)
public @interface FormerlyExperimental {
    Class<?>[] markerClass();
}

/*
 * Same use as RequiresApi, but the level goes in an element named api.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The API level that the member needs. */
@Retention(RetentionPolicy.CLASS)
public @interface RequiresApiLevel {
    int api();
}

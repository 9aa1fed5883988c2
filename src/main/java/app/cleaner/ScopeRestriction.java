/*
 * Marker annotation naming the scopes a member is restricted to; CLASS retention keeps it in class
 * files, but reflection can't read it at runtime.
 */
package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Limits the member to a scope. */
@Retention(RetentionPolicy.CLASS)
public @interface ScopeRestriction {
    Scope[] value();

    enum Scope {
        LIBRARY,
        LIBRARY_GROUP,
        LIBRARY_GROUP_PREFIX,
        TESTS,
        SUBCLASSES
    }
}

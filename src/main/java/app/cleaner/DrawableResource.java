package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a resource id of that type. */
@Retention(RetentionPolicy.CLASS)
public @interface DrawableResource {}

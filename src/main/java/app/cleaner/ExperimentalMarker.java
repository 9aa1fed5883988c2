package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an experimental API. */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalMarker {}

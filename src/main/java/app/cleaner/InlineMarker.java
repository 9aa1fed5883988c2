package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member that is only inlined. */
@Retention(RetentionPolicy.CLASS)
public @interface InlineMarker {}

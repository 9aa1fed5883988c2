package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member that Kotlin exposes as a static. */
@Retention(RetentionPolicy.CLASS)
public @interface JvmStatic {}

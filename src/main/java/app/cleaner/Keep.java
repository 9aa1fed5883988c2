package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Keeps the member from being removed by a shrinker. */
@Retention(RetentionPolicy.CLASS)
public @interface Keep {}

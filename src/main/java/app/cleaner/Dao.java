package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a data access object of the rules database. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Dao {}

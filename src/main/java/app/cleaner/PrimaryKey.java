package app.cleaner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the primary key field. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {}

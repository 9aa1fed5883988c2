/*
 * Source-only meta-annotation for annotation types, carrying a long array and two boolean switches
 * that default to false.
 */
package app.cleaner;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface LongAnnotationOptions {
    long[] value() default {};

    boolean flag() default false;

    boolean open() default false;
}

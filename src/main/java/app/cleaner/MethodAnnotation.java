/*
 * Method-only marker annotation with no elements; CLASS retention keeps it in class files but not
 * visible through runtime reflection.
 */
package app.cleaner;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodAnnotation {

}

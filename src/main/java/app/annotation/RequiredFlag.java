/*
 * Runtime-visible parameter annotation with a single encoded flag whose default is false, readable
 * through reflection while the app runs.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@Documented
public @interface RequiredFlag {
    boolean encoded() default false;
}

/*
 * Runtime-visible parameter annotation carrying only an encoded flag, which stays false unless a
 * use of the annotation sets it.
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
public @interface EncodedParam {
    boolean encoded() default false;
}

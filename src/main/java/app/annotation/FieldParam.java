/*
 * Runtime-visible parameter annotation with two optional strings: a value that defaults to empty
 * and an encoding that defaults to binary.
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
public @interface FieldParam {
    String value() default "";

    String encoding() default "binary";
}

/*
 * Runtime-visible parameter annotation taking a required string value plus an encoded flag that
 * defaults to false when not given.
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
public @interface PartParam {
    String value();

    boolean encoded() default false;
}

/*
 * Runtime-visible parameter annotation holding one encoding string that defaults to binary when a
 * use of the annotation leaves it out.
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
public @interface EncodingParam {
    String encoding() default "binary";
}

/*
 * Runtime-visible method annotation: the method string must always be given, while path defaults
 * to empty and hasBody to false.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface HttpRoute {
  String path() default "";

  String method();

  boolean hasBody() default false;
}

/*
 * Member-less method annotation kept at run time, so reflection can check only whether a method
 * carries it.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface NoBodyRoute {
}

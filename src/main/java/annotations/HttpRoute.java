/*
 * Declares a runtime annotation with a required method string, a path defaulting to an empty
 * string, and hasBody defaulting to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRoute {
    String method();
    String path() default "";
    boolean hasBody() default false;
}

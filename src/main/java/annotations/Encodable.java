/*
 * Declares a runtime annotation whose only element, encoded, is a boolean defaulting to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encodable {
    boolean encoded() default false;
}

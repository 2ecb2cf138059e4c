/*
 * Declares a runtime annotation with one String value, defaulting to an empty string.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Captioned {
    String value() default "";
}

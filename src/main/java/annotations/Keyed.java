/*
 * Declares a runtime annotation with a required String value; encoded defaults to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Keyed {
    String value();
    boolean encoded() default false;
}

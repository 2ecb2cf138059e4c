/*
 * Declares a runtime annotation whose only element, value, is a required String.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Titled {
    String value();
}

/*
 * Shared converter instance whose Java type is Date.
 */
package converters;

import java.util.Date;

public final class DateConverter extends AbstractConverter {

    public static final DateConverter instance = new DateConverter();

    @Override
    public final Class getJavaType() {
        return Date.class;
    }
}

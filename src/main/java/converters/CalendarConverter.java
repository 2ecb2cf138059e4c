/*
 * Shared converter instance whose Java type is Calendar.
 */
package converters;

import java.util.Calendar;

public final class CalendarConverter extends AbstractConverter {

    public static final CalendarConverter instance = new CalendarConverter();

    @Override
    public final Class getJavaType() {
        return Calendar.class;
    }
}

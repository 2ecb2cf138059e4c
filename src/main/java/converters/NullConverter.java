/*
 * Converter with a null Java type, so its toString gives Converter[null]. parseInto casts its
 * first argument to MutablePeriod, calls copyValuesFrom(null) on it and ignores the other two.
 */
package converters;

import org.joda.time.DurationFieldType;
import time.period.MutablePeriod;
import time.period.ReadablePeriod;

public final class NullConverter extends AbstractConverter implements ParsingConverter {

    public static final NullConverter instance = new NullConverter();

    @Override
    public final void parseInto(ReadablePeriod mutablePeriod, MutablePeriod readablePeriod, DurationFieldType calendar) {
        ((MutablePeriod) mutablePeriod).copyValuesFrom(null);
    }

    @Override
    public final Class getJavaType() {
        return null;
    }
}

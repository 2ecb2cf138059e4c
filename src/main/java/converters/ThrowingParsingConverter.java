/*
 * Converter for ComparableInterval whose parseInto never completes normally.
 */
package converters;

import androidx.work.Failures;

import period.ComparableInterval;
import org.joda.time.DurationFieldType;
import time.period.MutablePeriod;
import time.period.ReadablePeriod;

public final class ThrowingParsingConverter extends AbstractConverter implements ParsingConverter {

    public static final ThrowingParsingConverter instance = new ThrowingParsingConverter();

    /**
     * Failures.raise receives rp; if it returns, throw null raises a NullPointerException, so no
     * caller sees a normal return.
     */
    @Override
    public final void parseInto(ReadablePeriod mp, MutablePeriod rp, DurationFieldType cal) {
        Failures.raise(rp);
        throw null;
    }

    @Override
    public final Class getJavaType() {
        return ComparableInterval.class;
    }
}

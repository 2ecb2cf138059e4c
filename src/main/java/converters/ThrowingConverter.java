/*
 * Converter for ComparableLength whose parseInto never completes normally.
 */
package converters;

import androidx.work.Failures;

import time.period.ComparableLength;
import org.joda.time.DurationFieldType;
import time.period.MutablePeriod;
import time.period.ReadablePeriod;

public final class ThrowingConverter extends AbstractConverter implements ParsingConverter {

    public static final ThrowingConverter instance = new ThrowingConverter();

    /**
     * Failures.raise receives rp; if it returns, throw null raises a NullPointerException, so
     * callers never get a normal return.
     */
    @Override
    public final void parseInto(ReadablePeriod mp, MutablePeriod rp, DurationFieldType cal) {
        Failures.raise(rp);
        throw null;
    }

    @Override
    public final Class getJavaType() {
        return ComparableLength.class;
    }
}

/*
 * Converter for PeriodValues that copies one period's values into another and reports the given
 * period's own type.
 */
package converters;

import time.period.MutablePeriod;
import time.period.PeriodType;
import time.period.PeriodValues;
import org.joda.time.DurationFieldType;
import time.period.ReadablePeriod;

public final class PeriodValuesConverter extends AbstractConverter implements ParsingConverter {

    public static final PeriodValuesConverter instance = new PeriodValuesConverter();

    /**
     * Overrides the standard-type default, so the result follows the argument's period type.
     */
    @Override
    public final PeriodType getWrapper(MutablePeriod mutablePeriod) {
        return mutablePeriod.getPeriodType();
    }

    /**
     * Casts the target to MutablePeriod and copies rp's values into it; the field type is not
     * used.
     */
    @Override
    public final void parseInto(ReadablePeriod mp, MutablePeriod rp, DurationFieldType calendar) {
        ((MutablePeriod) mp).copyValuesFrom(rp);
    }

    @Override
    public final Class getJavaType() {
        return PeriodValues.class;
    }
}

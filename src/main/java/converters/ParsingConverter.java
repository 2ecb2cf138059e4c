/*
 * Adds a period-type lookup and a parse into a target period to TypeConverter; AbstractConverter
 * supplies a default getWrapper.
 */
package converters;

import org.joda.time.DurationFieldType;
import time.period.MutablePeriod;
import time.period.PeriodType;
import time.period.ReadablePeriod;

public interface ParsingConverter extends TypeConverter {

    PeriodType getWrapper(MutablePeriod value);

    void parseInto(ReadablePeriod mp, MutablePeriod rp, DurationFieldType cal);

}

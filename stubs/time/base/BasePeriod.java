// Stand-in for Joda-Time's BasePeriod as the copied Period and MutablePeriod extend it: a period
// type (the standard one when null) and one value slot per field of that type.
package time.base;

import time.period.DurationField;
import time.period.PeriodType;
import time.period.ReadablePeriod;

public abstract class BasePeriod implements ReadablePeriod {
    public final PeriodType periodType;
    public int[] values;

    protected BasePeriod(PeriodType type) {
        this.periodType = type == null ? PeriodType.getStandard() : type;
        this.values = new int[size()];
    }

    /** Copies the other period's values, matching fields by identity; a null type keeps the other's. */
    protected BasePeriod(ReadablePeriod period, PeriodType type) {
        this(type == null ? period.getPeriodType() : type);
        DurationField[] fields = period.getPeriodType().iTypes;
        for (int i = 0; i < fields.length; i++) {
            int slot = java.util.Arrays.asList(periodType.iTypes).indexOf(fields[i]);
            if (slot >= 0) {
                values[slot] = period.getValue(i);
            } else if (period.getValue(i) != 0) {
                throw new IllegalArgumentException("Period does not support field '" + fields[i].name + "'");
            }
        }
    }

    @Override
    public PeriodType getPeriodType() {
        return periodType;
    }

    @Override
    public int getValue(int index) {
        return values[index];
    }

    public int size() {
        return periodType.iTypes.length;
    }
}
